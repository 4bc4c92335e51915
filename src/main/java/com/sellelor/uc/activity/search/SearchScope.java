/*
 * Holds the search categories a search covers as the integer values of SearchScopeType constants,
 * converted once in the constructor. Each containsX method checks by linear search whether the
 * matching constant's value is in that array, and isSingleScope tells whether exactly one entry
 * was given. Because the class is Serializable, a scope can be put into a Bundle or Intent as a
 * Serializable extra.
 */
package com.sellelor.uc.activity.search;

import java.io.Serializable;

import org.apache.commons.lang.ArrayUtils;

public class SearchScope implements Serializable {

    /**
     * An explicit serialVersionUID keeps the stream identifier from being recomputed when the
     * class changes.
     */
    private static final long serialVersionUID = -4503029082101831736L;

    /**
     * Holds codes, not enum constants, in argument order. A type passed twice gives a duplicate
     * entry.
     */
    private int[] scopeTypes;

    /**
     * Called with no arguments, the array is empty, so every contains check returns false and
     * isSingleScope returns false.
     */
    public SearchScope(SearchScopeType... types) {
        int length = types.length;
        scopeTypes = new int[length];
        for (int i = 0; i < length; i++) {
            scopeTypes[i] = types[i].getValue();
        }
    }

    public int[] getScopeTypes() {
        // Returns the array itself, so changes made by a caller alter this scope.
        return scopeTypes;
    }

    public boolean containsSpecifiedMessage() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_SPECIFIED_MESSAGE.getValue());
    }

    public boolean containsProductAll() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_PRODUCT_ALL.getValue());
    }

    public boolean containsBbs() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_BBS.getValue());
    }

    public boolean containsBroadcast() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_BROADCAST.getValue());
    }

    public boolean containsCallRecord() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_CALLRECORD.getValue());
    }

    public boolean containsCloudGroup() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_CLOUDGROUP.getValue());
    }

    public boolean containsCloudUser() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_CLOUD_USER.getValue());
    }

    public boolean containsConference() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_CONFERENCE.getValue());
    }

    public boolean containsCountryCode() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_COUNTRYCODE.getValue());
    }

    public boolean containsDiscussion() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_DISCUSSION.getValue());
    }

    public boolean containsMessage() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_MESSAGE.getValue());
    }

    public boolean containsMultiChat() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_MULTICHAT.getValue());
    }

    public boolean containsOrg() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_ORG.getValue());
    }

    public boolean containsOrganization() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_ORGANIZATION.getValue());
    }

    public boolean containsPhoneBook() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_PHONEBOOK.getValue());
    }

    public boolean isSingleScope() {
        // This counts entries, not distinct types: new SearchScope(SEARCH_SCOPE_MESSAGE,
        // SEARCH_SCOPE_MESSAGE) has length 2 and is not single.
        return scopeTypes.length == 1;
    }

    public boolean containsHighLevelTagPosition(){
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_HIGH_LEVEL_TAG_POSITION.getValue());
    }

    public boolean containsHighLevelTagRegion(){
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_HIGH_LEVEL_TAG_REGION.getValue());
    }

    public boolean containsTaskUser() {
        return ArrayUtils.contains(scopeTypes, SearchScopeType.SEARCH_SCOPE_TASK_USER.getValue());
    }
}
