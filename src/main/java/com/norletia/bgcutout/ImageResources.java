package com.norletia.bgcutout;

/**
 * Pictures and links of the lists. PHOTO_IMAGES[i] is the picture of the app at LINKS[i];
 * ROW_IMAGES[i] is the thumbnail of the background images[i]. The entries are placeholders.
 */
public class ImageResources {

	public static final String[] LINKS = {
			"https://example.com/apps/one",
			"https://example.com/apps/two",
			"https://example.com/apps/three"};

	public static final int[] PHOTO_IMAGES = {R.drawable.app_one, R.drawable.app_two, R.drawable.app_three};

	public static final int[] ROW_IMAGES = {R.drawable.bg_sky, R.drawable.bg_grass, R.drawable.bg_sand, R.drawable.bg_night};

	public static final int[] images = ROW_IMAGES;
}
