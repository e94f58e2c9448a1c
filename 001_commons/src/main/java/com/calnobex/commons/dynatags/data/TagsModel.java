package com.calnobex.commons.dynatags.data;

/**
 * The tags offered by the tag browser of a template editor.
 */
public class TagsModel {

	/**
	 * Fixed at construction; the tags change only through the categories under it.
	 */
	private final TagCategory rootTagCategory;

	public TagsModel(TagCategory rootTagCategory) {
		this.rootTagCategory = rootTagCategory;
	}

	public TagCategory getRootTagCategory() {
		return rootTagCategory;
	}
}
