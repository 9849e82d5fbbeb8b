/*
 * Carries one search result row: its position, names, photo URL and offender id, plus the site and
 * agency ids, which are the only fields with getters. As BaseScreenTest checks, the selected
 * offender's site and agency ids become analytics dimensions 1 and 2.
 */
package com.obnobex.vinemobile.data;

/**
 * The Class Offender, one row of a search result.
 */
public class Offender {

	/** The 1-based position in the result. */
	int position;

	/** The first name. */
	String firstName;

	/** The last name. */
	String lastName;

	/** The photo url. */
	String photoUrl;

	/** The offender id. */
	String offenderId;

	/** The site id. */
	int siteId;

	/** The agency id. */
	int agencyId;

	/**
	 * Instantiates a new offender.
	 *
	 * @param position the position
	 * @param firstName the first name
	 * @param lastName the last name
	 * @param photoUrl the photo url
	 * @param offenderId the offender id
	 * @param siteId the site id
	 * @param agencyId the agency id
	 */
	public Offender(int position, String firstName, String lastName, String photoUrl, String offenderId, int siteId, int agencyId) {
		// Values are stored as given without any check, so the names, photoUrl and offenderId may
		// be null.
		this.position = position;
		this.firstName = firstName;
		this.lastName = lastName;
		this.photoUrl = photoUrl;
		this.offenderId = offenderId;
		this.siteId = siteId;
		this.agencyId = agencyId;
	}

	/**
	 * Gets the site id.
	 *
	 * @return the site id
	 */
	public int getSiteId() {
		return siteId;
	}

	/**
	 * Gets the agency id.
	 *
	 * @return the agency id
	 */
	public int getAgencyId() {
		return agencyId;
	}
}
