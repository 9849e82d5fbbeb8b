/*
 * Holds one service entry's name, type, phone number and website address in package-visible
 * fields, stored as given.
 */
package com.obnobex.vinemobile.data;

/**
 * The Class Services, a victim or legal service.
 */
public class Services {

	/** The service name. */
	String serviceName;

	/** The service type. */
	String serviceType;

	/** The phone number. */
	String phoneNumber;

	/** The website url. */
	String websiteUrl;

	/**
	 * Instantiates a new service.
	 *
	 * @param serviceName the service name
	 * @param serviceType the service type
	 * @param phoneNumber the phone number
	 * @param websiteUrl the website url
	 */
	public Services(String serviceName, String serviceType, String phoneNumber, String websiteUrl) {
		// The phone number is stored exactly as received, and this class does no formatting of it.
		this.serviceName = serviceName;
		this.serviceType = serviceType;
		this.phoneNumber = phoneNumber;
		this.websiteUrl = websiteUrl;
	}
}
