/*
 * Holds one agency of a site, as picked from a wheel dialog whose rows show the description. The
 * values are stored as given.
 */
package com.obnobex.vinemobile.data;

/**
 * The Class Agency.
 */
public class Agency {

	/** The site id. */
	int siteId;

	/** The agency id. */
	int agencyId;

	/** The description. */
	String description;

	/**
	 * Instantiates a new agency.
	 *
	 * @param siteId the site id
	 * @param agencyId the agency id
	 * @param description the description
	 */
	public Agency(int siteId, int agencyId, String description) {
		this.siteId = siteId;
		this.agencyId = agencyId;
		this.description = description;
	}

	/**
	 * The wheel dialog shows the description.
	 */
	@Override
	public String toString() {
		return description;
	}
}
