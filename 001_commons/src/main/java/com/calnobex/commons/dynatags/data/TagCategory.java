/*
 * A named, described node of a tag tree, holding child categories and tags in two mutable lists.
 */
package com.calnobex.commons.dynatags.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A branch of the tag browser: sub-categories and the tags they describe.
 */
public class TagCategory {

	private final String categoryName;
	private final String categoryDescription;
	private final List childCategories = new ArrayList();
	private final List tags = new ArrayList();

	public TagCategory(String categoryName, String categoryDescription) {
		this.categoryName = categoryName;
		this.categoryDescription = categoryDescription;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCategoryDescription() {
		return categoryDescription;
	}

	public int getChildCategoriesCount() {
		return childCategories.size();
	}

	public int getTagsCount() {
		return tags.size();
	}

	/**
	 * Returns the live list, so a caller builds the tree by adding to it, and the count methods
	 * reflect those additions.
	 */
	public List getChildCategories() {
		return childCategories;
	}

	public List getTags() {
		return tags;
	}
}
