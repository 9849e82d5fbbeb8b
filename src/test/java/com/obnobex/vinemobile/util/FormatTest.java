package com.obnobex.vinemobile.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class FormatTest {
	@Test
	public void formatParsesTheIdBeforeTheSlashAndComparesById () {
		Format parsed = new Format("12/x");
		assertEquals(12, parsed.getId());
		assertEquals(new Format(12), parsed);
		assertNotEquals(new Format(13), parsed);
		assertNotEquals("12", parsed);
		assertEquals(1, new HashSet<Format>(Arrays.asList(parsed, new Format(12))).size());
	}
}
