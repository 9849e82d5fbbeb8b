/*
 * Holds the full record of one offender in package-visible fields that only the constructor fills.
 * There are no setters or getters, so only code in this package reads the fields directly.
 */
package com.obnobex.vinemobile.data;

/**
 * The Class OffenderDetails, the detail of one offender.
 */
public class OffenderDetails {

	/** The offender id. */
	String offenderId;

	/** The first name. */
	String firstName;

	/** The last name. */
	String lastName;

	/** The age, -1 when unknown. */
	int age;

	/** The date of birth. */
	String dob;

	/** The race. */
	String race;

	/** The gender. */
	String gender;

	/** The custody status. */
	String custodyStatus;

	/** The reporting agency. */
	String reportingAgency;

	/** The holding facility. */
	String holdingFacility;

	/** The photo url. */
	String photoUrl;

	/** The location. */
	String location;

	/**
	 * Instantiates new offender details.
	 *
	 * @param offenderId the offender id
	 * @param firstName the first name
	 * @param lastName the last name
	 * @param age the age
	 * @param dob the date of birth
	 * @param race the race
	 * @param gender the gender
	 * @param custodyStatus the custody status
	 * @param reportingAgency the reporting agency
	 * @param holdingFacility the holding facility
	 * @param photoUrl the photo url
	 * @param location the location
	 */
	public OffenderDetails(String offenderId, String firstName, String lastName, int age, String dob, String race, String gender,
			String custodyStatus, String reportingAgency, String holdingFacility, String photoUrl, String location) {
		// Every value is stored as given without any check, so each string may be null. Because
		// age is an int, an unknown age has to be passed as a number rather than as null.
		this.offenderId = offenderId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.age = age;
		this.dob = dob;
		this.race = race;
		this.gender = gender;
		this.custodyStatus = custodyStatus;
		this.reportingAgency = reportingAgency;
		this.holdingFacility = holdingFacility;
		this.photoUrl = photoUrl;
		this.location = location;
	}
}
