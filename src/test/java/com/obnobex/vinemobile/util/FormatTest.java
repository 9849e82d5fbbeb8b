package com.obnobex.vinemobile.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class FormatTest {
	@Test
	public void formatParsesTheIdBeforeTheSlashAndComparesById () {
		Format parsed = new Format("12/x");
		assertEquals(12, parsed.getId());
		assertEquals(new Format(12), parsed);
		assertNotEquals(new Format(13), parsed);
		assertNotEquals("12", parsed);
	}
}
