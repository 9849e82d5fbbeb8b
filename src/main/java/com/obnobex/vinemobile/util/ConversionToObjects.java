/*
 * Parses JSON response strings into the app's data objects: state and agency lists, agency
 * configuration, services, offender search results and details, notification capabilities, videos
 * and registration results. Most parsers first reset the shared static resultCode to
 * "GENERAL_ERROR" and then overwrite it with the response's "resultCode", so a caller can read it
 * after a null or empty result. The state and agency parsers never touch resultCode, and the video
 * parser sets it only for null input. Each parser catches JSONException and returns whatever it
 * had built so far, often null, instead of throwing. jsonToConfig also writes the parsed
 * configuration into the Application object and into the default shared preferences.
 */
package com.obnobex.vinemobile.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obnobex.vinemobile.R;
import com.obnobex.vinemobile.VINEMobileApplication;
import com.obnobex.vinemobile.data.Agency;
import com.obnobex.vinemobile.data.Capabilities;
import com.obnobex.vinemobile.data.ConfigAgency;
import com.obnobex.vinemobile.data.Offender;
import com.obnobex.vinemobile.data.OffenderDetails;
import com.obnobex.vinemobile.data.RegistrationResult;
import com.obnobex.vinemobile.data.Services;
import com.obnobex.vinemobile.data.States;
import com.obnobex.vinemobile.data.Videos;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts JSON Strings to Objects.
 */

public class ConversionToObjects {
	
	/**
	 * Shared by every caller and overwritten by the next parse, so read it straight after the call
	 * whose outcome it should describe.
	 */
	public static String resultCode = "GENERAL_ERROR";
	
	/**
	 * Converts Json String to List of States objects.
	 * 
	 * @param jsonStrng Json string
	 * 
	 * @return States[] object.
	 */
	public static States[] jsonToState1(String jsonStrng) {
        // Stays null for null input, unparsable JSON, a missing "stateList" or an empty one; an
        // empty array is never returned.
        States[] stateList = null;
		if (jsonStrng != null) {
			try {
				
				JSONObject jobj = new JSONObject(jsonStrng);
				JSONArray jsonArray = jobj.getJSONArray("stateList");
				
				if (jsonArray.length() != 0) {
					
					stateList = new States[jsonArray.length()];
					
					// If an entry lacks "code" or "description", the loop stops and the array is
					// returned partly filled. For example, with 3 entries and the second missing
					// "description", element 0 is set and elements 1 and 2 are null.
					for (int counter = 0; counter < jsonArray.length(); counter++) {
						
						String strCode = jsonArray.getJSONObject(counter).getString("code");
						String strDescription = jsonArray.getJSONObject(counter).getString("description");
						
						stateList[counter] = new States(strCode, strDescription);
					}
				}				
			} catch (JSONException e) {
                e.printStackTrace();
            }
		}
		return stateList;
	}
	
	/**
	 * Converts Json String to List of Agency objects.
	 * 
	 * @param jsonStrng Json string
	 * 
	 * @return Agency[] object.
	 */
	public static Agency[] jsonToAgency1(String jsonStrng) {
		// Follows the same rules as jsonToState1: null for null input, bad JSON, or a missing or
		// empty "agencyList".
		Agency[] agencyList = null;
		
		if (jsonStrng != null) {
			try {
							
				JSONObject jobj = new JSONObject(jsonStrng);
				JSONArray jsonArray = jobj.getJSONArray("agencyList");
				
				if (jsonArray.length() != 0) {					
					
					agencyList = new Agency[jsonArray.length()];
					int strSiteId;
					// An entry missing "siteId", "agencyId" or "description" stops the loop, and
					// the already allocated array comes back with null slots from that entry on.
					for (int counter = 0; counter < jsonArray.length(); counter++) {
						
						strSiteId = jsonArray.getJSONObject(counter).getInt("siteId");
						int strAgencyId = jsonArray.getJSONObject(counter).getInt("agencyId");
						String strDescription = jsonArray.getJSONObject(counter).getString("description");
						
						agencyList[counter] = new Agency(strSiteId, strAgencyId, strDescription);						
					}
				}				
			} catch (JSONException e) {
                e.printStackTrace();
            }
		}
		return agencyList;
	}
	
	/**
	 * Converts JSON string to a ConfigAgency Object.
	 * 
	 * @param jsonStrng JSON String
	 */
	public static boolean jsonToConfig(String jsonStrng, boolean isRegistration, Activity activity) {
        // The method returns true only when the response reports success and the flag for the
        // current flow is true: search for normal use, registration for the registration flow.
        boolean flagAgencyActive = false;
        boolean isSearchEnabled = false;
        boolean isRegistrationEnabled = false;
        String phoneNumber = null;
        String tWebsiteUrl = null;
        ConfigAgency configAgency = null;
        resultCode = "GENERAL_ERROR";
        // This stays null unless the response succeeds, and the non-registration path then stores
        // null under the config preference key, replacing any earlier saved config.
        String strSharePreference = null;
		try {
			if (jsonStrng != null) {
				
				JSONObject jobj = new JSONObject(jsonStrng);
				// If "resultCode" is missing, getString throws before the assignment, so
				// resultCode keeps "GENERAL_ERROR" and the method returns false.
				resultCode = jobj.getString("resultCode");
				
				// This compares against the literal "SUCCESS", case-insensitively, while the other
				// parsers compare against the webservice_result_code_success string resource.
				if ("SUCCESS".equalsIgnoreCase(resultCode)) {
					flagAgencyActive = true;
					// "applicationList" and "adTimeout" are required. If either is missing, the
					// exception skips the whole config build, so isSearchEnabled and
					// isRegistrationEnabled stay false and the method returns false even though
					// flagAgencyActive was set to true.
					int adTimeout = jobj.getJSONObject("applicationList").getInt("adTimeout");

                    if (jobj.getJSONObject("applicationList").has("application")) {
                        JSONArray jsonArray1 = jobj.getJSONObject("applicationList").getJSONArray("application");
                        // The first entry whose platform matches the platform_type resource,
                        // compared case-insensitively, supplies the store URL. If none matches,
                        // tWebsiteUrl stays null.
                        for (int counter = 0; counter < jsonArray1.length(); counter++) {
                            String sPlatform = jsonArray1.getJSONObject(counter).getString("platform");

                            if ((sPlatform != null) && (sPlatform.equalsIgnoreCase(activity.getResources().getString(R.string.platform_type)))) {
                                tWebsiteUrl = jsonArray1.getJSONObject(counter).getString("storeUrl");
                                break;
                            }
                        }
                    }

                    // "agencyConfig" itself is required, but each flag inside it is optional and
                    // defaults to false.
                    if (jobj.getJSONObject("agencyConfig").has("searchEnabled")) {
                        isSearchEnabled = jobj.getJSONObject("agencyConfig").getBoolean("searchEnabled");
                    }

                    if (jobj.getJSONObject("agencyConfig").has("registrationEnabled")) {
                        isRegistrationEnabled = jobj.getJSONObject("agencyConfig").getBoolean("registrationEnabled");
                    }

                    String disclaimer = null;
                    String supportUrl = null;
                    String smsServiceNumber = null;
                    String ttyServiceNumber = null;
                    String mobileDisclaimerText = null;
                    String mobileDisclaimerLink = null;

					// Each optional text field stays null when its key is absent.
					if (jobj.getJSONObject("agencyConfig").has("disclaimer")) {
						disclaimer = jobj.getJSONObject("agencyConfig").getString("disclaimer");
					}
					if (jobj.getJSONObject("agencyConfig").has("websiteUrl")) {
						supportUrl = jobj.getJSONObject("agencyConfig").getString("websiteUrl");
					}
					if (jobj.getJSONObject("agencyConfig").has("phoneNumber")) {
						phoneNumber = jobj.getJSONObject("agencyConfig").getString("phoneNumber");
					}
                    if (jobj.getJSONObject("agencyConfig").has("vineServiceNumber")) {
                        smsServiceNumber = jobj.getJSONObject("agencyConfig").getString("vineServiceNumber");
                    }
                    if (jobj.getJSONObject("agencyConfig").has("ttyNumber")) {
                        ttyServiceNumber = jobj.getJSONObject("agencyConfig").getString("ttyNumber");
                    }
                    if (jobj.getJSONObject("agencyConfig").has("mobileDisclaimerText")) {
                        mobileDisclaimerText = jobj.getJSONObject("agencyConfig").getString("mobileDisclaimerText");
                    }
                    if (jobj.getJSONObject("agencyConfig").has("mobileDisclaimerLink")) {
                        mobileDisclaimerLink = jobj.getJSONObject("agencyConfig").getString("mobileDisclaimerLink");
                    }

                    configAgency = new ConfigAgency(isSearchEnabled, isRegistrationEnabled, disclaimer, supportUrl, phoneNumber, tWebsiteUrl, adTimeout, smsServiceNumber, ttyServiceNumber, mobileDisclaimerText, mobileDisclaimerLink);

                    // This stores the config on the Application for both flows. The
                    // non-registration path stores it again below, and there it can be null.
                    VINEMobileApplication ptt = (VINEMobileApplication) activity.getApplication();
                    ptt.setConfigAgency( configAgency );
                    System.out.println(configAgency.toString());
                    System.out.println(isSearchEnabled + "|" + isRegistrationEnabled + "|" + disclaimer + "|" + supportUrl + "|" + phoneNumber + "|" + tWebsiteUrl + "|,v=" + smsServiceNumber + "|,t="+ttyServiceNumber+"|"+ mobileDisclaimerText +"|"+ mobileDisclaimerLink + "|"+adTimeout);

                    // The 11 values are joined with "|" in a fixed order, ending with adTimeout.
                    // An absent value is written as the text "null", for example
                    // "true|false|null|...". Whatever reads this preference must split it in the
                    // same order, so adding or reordering a field changes that format.
                    strSharePreference = isSearchEnabled + "|" + isRegistrationEnabled + "|" + disclaimer + "|" + supportUrl + "|" + phoneNumber + "|" + tWebsiteUrl + "|" + smsServiceNumber +
                            "|" + ttyServiceNumber + "|" + mobileDisclaimerText + "|" + mobileDisclaimerLink + "|" + adTimeout + "";

				} else {
					flagAgencyActive = false;
				}
			}			
		} catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the non-registration flow persists the config and resets the Application state,
        // whether or not the parse succeeded.
        if (!isRegistration) {
            SharedPreferences.Editor prefs =  PreferenceManager.getDefaultSharedPreferences(activity).edit();
            prefs.putString(activity.getString(R.string.user_setting_config_details), strSharePreference);
            // commit writes the preferences synchronously and finishes before the Application
            // fields below are set.
            prefs.commit();

            VINEMobileApplication vineMobileApplication  = (VINEMobileApplication) activity.getApplication();
            // When parsing failed, configAgency is null here, which clears any configuration held
            // from an earlier call.
            vineMobileApplication.setConfigAgency(configAgency);
            // Both disclaimer flags are set to true on every non-registration call, whatever the
            // response contained.
            vineMobileApplication.setCountyJailDisclaimer(true);
            vineMobileApplication.setSearchDisclaimer(true);

            return flagAgencyActive && isSearchEnabled;
        }else {
            return flagAgencyActive && isRegistrationEnabled;
        }
	}
	
	/**
     * Converts Json String to Services object.
     * 
     * @param jsonStrng Json string
     * 
     * @return Services object.
     */
	public static ArrayList<Services> jsonToServices(String jsonStrng, Activity activity) {

		// The result is null for null input, bad JSON or a non-success code. It is an empty list
		// when the response succeeds with no services.
		ArrayList<Services> servicesList = null;
		resultCode = "GENERAL_ERROR";
		
		if (jsonStrng != null) {
			try {
				
				JSONObject jobj = new JSONObject(jsonStrng);
				resultCode = jobj.getString("resultCode");
				
				if (activity.getResources().getString(R.string.webservice_result_code_success).equalsIgnoreCase(resultCode)) {
					
					servicesList = new ArrayList<Services>();
					
					// If "serviceList.service" is missing, the exception leaves the empty list
					// created above as the return value.
					JSONArray jsonArray = jobj.getJSONObject("serviceList").getJSONArray("service");
					
					for (int counter = 0; counter < jsonArray.length(); counter++) {
						
						String serviceType = null;
						String serviceName = null;
						String websiteUrl = null;
						String phoneNumber = null;
						
						// The four fields are optional and stay null when absent. An entry that is
						// not a JSON object throws and ends the list at that point.
						if (jsonArray.getJSONObject(counter).has("serviceType")) {
							serviceType = jsonArray.getJSONObject(counter).getString("serviceType");
						}
						
						if (jsonArray.getJSONObject(counter).has("serviceName")) {
							serviceName = jsonArray.getJSONObject(counter).getString("serviceName");
						}
						
						if (jsonArray.getJSONObject(counter).has("websiteUrl")) {
							websiteUrl =jsonArray.getJSONObject(counter).getString("websiteUrl");
						}
						
						if (jsonArray.getJSONObject(counter).has("phoneNumber")) {
							phoneNumber = jsonArray.getJSONObject(counter).getString("phoneNumber");
						}
						
						// The constructor takes name, type, phone, then URL, which is not the
						// order the fields were read in.
						servicesList.add(new Services(serviceName, serviceType, phoneNumber, websiteUrl));
					}
				}
				
			} catch (JSONException e) {
                e.printStackTrace();
            }
		}
		
		return servicesList;
	}
	
	/**
     * Converts Json String to Persons object.
     * 
     * @param jsonStrng Json string
     * 
     * @return Persons object.
     */
	public static ArrayList<Offender> jsonToPersons(String jsonStrng, Activity activity) {

		// Null unless the response succeeds, and an empty list when the document array is empty.
		ArrayList<Offender> personsList = null;
		resultCode = "GENERAL_ERROR";
		
		if (jsonStrng != null) {
			try {
				
				JSONObject jobj = new JSONObject(jsonStrng);
				resultCode = jobj.getString("resultCode");
				
				if (activity.getResources().getString(R.string.webservice_result_code_success).equalsIgnoreCase(resultCode)) {
					
					personsList = new ArrayList<Offender>();
					
					JSONArray jsonArray = jobj.getJSONObject("documentList").getJSONArray("document");
					
					for (int counter = 0; counter < jsonArray.length(); counter++) {
						
						String fName = null;
						String lName = null;
						String pUrl = null;
						String oId = null;
						// siteId and agencyId default to 0 when the entry omits them.
						int siteId=0;
						int agencyId=0;
						
						
						// The nested "person", "name" and "photo" objects are required. For
						// example, if the third document has no "photo", the exception ends
						// parsing and the returned list holds only the first 2 offenders.
						if (jsonArray.getJSONObject(counter).getJSONObject("person").getJSONObject("name").has("firstName")) {
							fName = jsonArray.getJSONObject(counter).getJSONObject("person").getJSONObject("name").getString("firstName");
						}
						
						if (jsonArray.getJSONObject(counter).getJSONObject("person").getJSONObject("name").has("lastName")) {
							lName = jsonArray.getJSONObject(counter).getJSONObject("person").getJSONObject("name").getString("lastName");
						}
						
						if (jsonArray.getJSONObject(counter).getJSONObject("person").getJSONObject("photo").has("photoURL")) {
							pUrl = jsonArray.getJSONObject(counter).getJSONObject("person").getJSONObject("photo").getString("photoURL");
						}
						
						if (jsonArray.getJSONObject(counter).has("offenderID")) {
							oId = jsonArray.getJSONObject(counter).getString("offenderID");
						}
						
						if (jsonArray.getJSONObject(counter).has("siteId")) {
							siteId = jsonArray.getJSONObject(counter).getInt("siteId");
						}
						
                        if (jsonArray.getJSONObject(counter).has("agencyId")) {
							agencyId = jsonArray.getJSONObject(counter).getInt("agencyId");
						}
						
						// counter + 1 gives each offender its 1-based position in the response. No
						// entry is skipped, so the positions stay contiguous.
						personsList.add(new Offender(counter + 1, fName, lName, pUrl, oId, siteId, agencyId));
					}
				}				
			} catch (JSONException e) {
                e.printStackTrace();
            }
		}		
		return personsList;
	}
	
	/**
     * Converts Json String to OffenderDetails object.
     * 
     * @param jsonStrng Json string
     * 
     * @return OffenderDetails object.
     */
	public static OffenderDetails jsonToOffenderDetails(String jsonStrng, Activity activity) {

		// The result is null unless the response succeeds and contains at least one document.
		OffenderDetails offenderDetails = null;
		resultCode = "GENERAL_ERROR";
		
		if (jsonStrng != null) {
			try {
				
				JSONObject jobj = new JSONObject(jsonStrng);
				resultCode = jobj.getString("resultCode");
				
				if (activity.getResources().getString(R.string.webservice_result_code_success).equalsIgnoreCase(resultCode)) {
					
					JSONArray jsonArray = jobj.getJSONObject("documentList").getJSONArray("document");

					// Each pass replaces offenderDetails, so only the last document survives. With
					// 2 documents, the second one's details are returned.
					for (int counter = 0; counter < jsonArray.length(); counter++) {
						
						String reportingAgency = null;
						String holdingFacility = null;
						String offenderID = null;
						
						String custodyStatus = null;
						String firstName = null;
						String lastName = null;
						String photo = null;
						int age = -1;
						String DOB = null;
						String race = null;
						String gender = null;
						
						if (jsonArray.getJSONObject(counter).has("arrestingAgency")) {
							reportingAgency = jsonArray.getJSONObject(counter).getString("arrestingAgency");
						}
						if (jsonArray.getJSONObject(counter).has("holdingFacility")) {
							holdingFacility = jsonArray.getJSONObject(counter).getString("holdingFacility");
						}
						if (jsonArray.getJSONObject(counter).has("offenderID")) {
							offenderID = jsonArray.getJSONObject(counter).getString("offenderID");
						}						
						
						// "person" is required. Without it the exception discards this document,
						// and the method returns the result from the previous document, or null if
						// this was the first.
						JSONObject jPerson = jsonArray.getJSONObject(counter).getJSONObject("person");
						
						if (jPerson.has("custodyStatus")) {
							custodyStatus = jPerson.getString("custodyStatus");
						}
						
						if (jPerson.has("name")) {
							if (jPerson.getJSONObject("name").has("firstName")) {
								firstName = jPerson.getJSONObject("name").getString("firstName");
							}
                            if (jPerson.getJSONObject("name").has("lastName")) {
                                lastName = jPerson.getJSONObject("name").getString("lastName");
                            }
                        }

                        // Unlike jsonToPersons, this checks that "photo" exists, so a missing
                        // photo object leaves photo null instead of aborting.
                        if ((jPerson.has("photo")) && (jPerson.getJSONObject("photo").has("photoURL"))) {
                                photo = jPerson.getJSONObject("photo").getString("photoURL");
                        }

						// An age of 0 is turned into -1, the same value as an absent age, so both
						// read as "no age".
						if (jPerson.has("age")) {
							age = jPerson.getInt("age");
							if(age == 0)
								age = -1;
						}
						
						if (jPerson.has("DOB")) {
							DOB = jPerson.getString("DOB");
						}
						
						if (jPerson.has("race")) {
							race = jPerson.getString("race");
						}
						
						if (jPerson.has("gender")) {
							gender = jPerson.getString("gender");
						}
						
						// The final constructor argument is always passed as null here.
						offenderDetails = new OffenderDetails(offenderID, firstName, lastName, age, 
								DOB, race, gender, 
								custodyStatus, reportingAgency, holdingFacility, photo, null);
					}
				}				
			} catch (JSONException e) {
                e.printStackTrace();
            }
		}		
		return offenderDetails;
	}
	
	/**
	 * Convert JSON String to Capabilities object.
	 * 
	 * @param jsonStrng JSON String
	 * 
	 * @return Capabilities object.
	 */
	public static Capabilities jsonToCapabilities(String jsonStrng, Activity activity) {
		
		Capabilities capabilities = null;
		resultCode = "GENERAL_ERROR";
		
		if(jsonStrng != null) {
			try {
				JSONObject jobj = new JSONObject(jsonStrng);
				resultCode = jobj.getString("resultCode");
				
				if (activity.getResources().getString(R.string.webservice_result_code_success).equalsIgnoreCase(resultCode)) {
					boolean isPhone = false;
					boolean isEmail = false;
					boolean isTty = false;
					boolean isSMS = false;
					
					String[] languages = null;
					
					// Method names are matched case-insensitively. Unknown names are ignored and
					// repeated names change nothing. Without "deliveryMethods" all four flags stay
					// false.
					if(jobj.has("deliveryMethods")) {
						
						JSONArray jsonArray = jobj.getJSONArray("deliveryMethods");
						
						for (int counter = 0; counter < jsonArray.length(); counter++) {
							String type = jsonArray.getString(counter);
							
							if(type.equalsIgnoreCase("PHONE")) {
								isPhone = true;
							}							
							if(type.equalsIgnoreCase("EMAIL")) {
								isEmail = true;
							}							
							if(type.equalsIgnoreCase("TTY")) {
								isTty = true;
							}							
							if(type.equalsIgnoreCase("SMS")) {
								isSMS = true;
							}
						}
					}
					
					// Any failure while reading languages is swallowed, so the Capabilities object
					// is still built. languages stays null when the key is absent or not an array.
					try{
					if(jobj.has("languages")) {
						
						JSONArray jsonArray = jobj.getJSONArray("languages");
						languages = new String[jsonArray.length()];
						
						for (int counter = 0; counter < jsonArray.length(); counter++) {
							String lang = jsonArray.getString(counter);
							languages[counter] = lang;
						}
					}
					} catch (Exception e) {}//catch json array not found exception
					capabilities = new Capabilities(isPhone, isEmail, isTty, isSMS, languages);
				}
			
			} catch (JSONException e) {
                e.printStackTrace();
            }		
		}	
		
		return capabilities;
	}
	
	
	/**
	 *  Converts Json String to List of Videos objects.
	 * 
	 * @param jsonStrng Json string
	 * 
	 * @return ArrayList of Videos objects.
	 */
	public static ArrayList<Videos> jsonToVideos(String jsonStrng) {
		
		// resultCode is not reset for non-null input, so after this call it still holds the
		// outcome of an earlier parse.
		ArrayList<Videos> videoList = null;
		
		if (jsonStrng != null) {
			try {
				
				JSONObject jobj = new JSONObject(jsonStrng);
				// "data.items" is required. If it is missing, the list is never created and the
				// method returns null.
				JSONArray jsonArray = jobj.getJSONObject("data").getJSONArray("items");
				
				// The list is created only after "items" is found, so an empty items array yields
				// an empty list rather than null.
				videoList = new ArrayList<Videos>();					
					
					for (int counter = 0; counter < jsonArray.length(); counter++) {
						JSONObject jNews = jsonArray.getJSONObject(counter).getJSONObject("video");
						
						String videoId = null;
						String strTitle = null;
                        String photoUrl = null;
						
						if (jNews.has("id")) {
							videoId = jNews.getString("id");
						}
						
						if (jNews.has("title")) {
							strTitle = jNews.getString("title");
						}
						
						// restricted videos are skipped
						if (jNews.has("status") && jNews.getJSONObject("status").has("value")) {
							String status = jNews.getJSONObject("status").getString("value");
							if("restricted".equalsIgnoreCase(status)) {
								continue;
							}
						}
						
						String strDescription = null;
						
						if (jNews.has("description")) {
							strDescription = jNews.getString("description");
						}
						
						// "thumbnail" is required. If it is missing, the exception returns the
						// videos parsed so far. "sqDefault" is preferred over "hqDefault", and
						// photoUrl stays null when neither exists.
						if (jNews.getJSONObject("thumbnail").has("sqDefault")) {
							photoUrl = jNews.getJSONObject("thumbnail").getString("sqDefault");
						} else if (jNews.getJSONObject("thumbnail").has("hqDefault")) {
							photoUrl = jNews.getJSONObject("thumbnail").getString("hqDefault");
						}
						
						videoList.add(new Videos(videoId, strDescription, strTitle, photoUrl));
					}
			} catch (JSONException e) {
                e.printStackTrace();
            }
		}else {
			// Only null input reaches this assignment.
			resultCode = "GENERAL ERROR";
		}
		
		
		return videoList;	
	}

	/**
	 * Converts Json string to RegistrationResult Object
	 * @param jsonStrng Json string
	 * 
 	 * @return RegistrationResult Object.
	 */
	public static RegistrationResult jsonToRegistrationResult(String jsonStrng, Activity activity) {

		RegistrationResult registrationResult = null;
		resultCode = "GENERAL_ERROR";
		// Each channel stays 0 when the response omits it. Otherwise checkType maps it to a
		// message string resource id.
		int phone = 0;
		int email = 0;
		int TTY = 0;
		int SMS = 0;
		
		if (jsonStrng != null) {
			try {
				
				JSONObject jobj = new JSONObject(jsonStrng);
				
				// Here "resultCode" is optional. Without it the field keeps "GENERAL_ERROR", yet a
				// result object is still built.
				if(jobj.has("resultCode")){
					resultCode = jobj.getString("resultCode");
				}
				
				// For example, with PHONE equal to the success code and EMAIL holding an
				// unrecognised code, phone becomes R.string.registration_saved, email becomes
				// R.string.registration_error, and SMS and TTY stay 0.
				if(jobj.has("PHONE")){
					phone = (checkType(activity, jobj.getString("PHONE")));
				}
				
				if(jobj.has("SMS")){
					SMS = (checkType(activity, jobj.getString("SMS")));
				}
				
				if(jobj.has("EMAIL")){
					email = (checkType(activity, jobj.getString("EMAIL")));
				}
				
				if(jobj.has("TTY")){
					TTY = (checkType(activity, jobj.getString("TTY")));
				}
				
				// The constructor order is phone, email, TTY, SMS, which differs from the order
				// the keys are read.
				registrationResult = new RegistrationResult(phone, email, TTY, SMS);


				
			} catch (JSONException e) {
                e.printStackTrace();
            }
		}
		
		return registrationResult;
	}

    /**
     * Maps a registration result code to the string resource id of its message.
     *
     * @param activity activity used to read the result codes
     * @param str result code
     * @return string resource id, or 0 if the code is null
     */
    static int checkType(Activity activity, String str) {
		if(str == null){
			return 0;
		} else if(str.equalsIgnoreCase(activity.getString(R.string.webservice_result_code_success))){
			return R.string.registration_saved;
		} else if(str.equalsIgnoreCase(activity.getString(R.string.webservice_result_code_registration_exists))){
			return R.string.registration_exists;
		} else {
			// Any other non-null code, known or not, maps to the generic error message.
			return R.string.registration_error;
		}	
	}

}
