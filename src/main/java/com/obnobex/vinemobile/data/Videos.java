package com.obnobex.vinemobile.data;

/**
 * The Class Videos.
 */
public class Videos {

	/** The video id. */
	private String videoId;
	
	/** The author of the title. */
	private String titleAuthor;
	
	/** The title text. */
	private String titleText;
	
	/** The thumbnail url. */
	private String thumbUrl;

	/**
	 * Initialize the videos object with its parameters.
	 *
	 * @param videoId the video id
	 * @param titleAuthor the title author
	 * @param titleText the title text
	 * @param thumbUrl the thumb url
	 */
	public Videos(String videoId, String titleAuthor,String titleText,String thumbUrl) {
		// videoId is set only here, since it has no setter.
		super();
		this.videoId = videoId;
		this.titleAuthor = titleAuthor;
		this.titleText = titleText;
		this.thumbUrl = thumbUrl;
	}

	/**
	 * Gets the video id.
	 *
	 * @return the video id
	 */
	public String getVideoId() {
		return videoId;
	}

	/**
	 * Gets the title author.
	 *
	 * @return the title author
	 */
	public String getTitleAuthor() {
		// The list adapter shows this value in the description view, below the title.
		return titleAuthor;
	}
	
	/**
	 * Sets the title author.
	 *
	 * @param titleAuthor the title author
	 */
	public void setTitleAuthor(String titleAuthor) {
		this.titleAuthor = titleAuthor;
	}

	/**
	 * Gets the title text.
	 *
	 * @return the title text
	 */
	public String getTitleText() {
		return titleText;
	}
	
	/**
	 * Sets the title text.
	 *
	 * @param titleText the title text
	 */
	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	/**
	 * Gets the thumb url.
	 *
	 * @return the thumb url
	 */
	public String getThumbUrl() {
		// The list adapter passes this URL to the image loader to fill the row thumbnail.
		return thumbUrl;
	}

	/**
	 * Sets the thumb url.
	 *
	 * @param thumbUrl the thumb url
	 */
	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
	

}
