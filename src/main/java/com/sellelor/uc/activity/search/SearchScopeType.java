/*
 * Lists the search categories, each pairing the integer code stored in SearchScope arrays with a
 * result key string. isSameType compares those codes, and since every constant's code differs, it
 * matches only the same constant.
 */
package com.sellelor.uc.activity.search;

public enum SearchScopeType {

    SEARCH_SCOPE_MESSAGE(3, "return_msg"),
    SEARCH_SCOPE_ORGANIZATION(1, "return_contact"),
    SEARCH_SCOPE_DISCUSSION(2, "return_group"),
    SEARCH_SCOPE_MULTICHAT(22, "return_multichat"),
    SEARCH_SCOPE_ORG(5, "return_org"),
    SEARCH_SCOPE_CONFERENCE(4, "return_conf"),
    SEARCH_SCOPE_CLOUDGROUP(23, "return_cloud_group"),
    SEARCH_SCOPE_CALLRECORD(-1, "return_call_record"),
    SEARCH_SCOPE_PHONEBOOK(8, "return_phonebook"),
    SEARCH_SCOPE_SPECIFIED_MESSAGE(31, "return_p2p_group_msg"), // 特定群成员的消息
    SEARCH_SCOPE_COUNTRYCODE(9, "return_countrycode"),
    SEARCH_SCOPE_CLOUD_USER(14, "return_cloud_user"),//云圈成员
    SEARCH_SCOPE_TASK_USER(15, "return_task_user"),//任务分派成员
    /**
     * getResultKey returns the same string for this constant and for SEARCH_SCOPE_ORGANIZATION,
     * although their codes differ.
     */
    SEARCH_SCOPE_PRODUCT_ALL(17, "return_contact"),
    SEARCH_SCOPE_HIGH_LEVEL_TAG_POSITION(-2,"msg_search_result_high_level_tag_position"),//高级标签职位
    SEARCH_SCOPE_HIGH_LEVEL_TAG_REGION(-3,"msg_search_result_high_level_tag_region"), //高级标签区域
    SEARCH_SCOPE_BROADCAST(82, "return_broadcast"), //广播消息
    SEARCH_SCOPE_BBS(81, "return_bbs");

    private int value;
    private String resultKey;

    private SearchScopeType(int value, String resultKey) {
        this.value = value;
        this.resultKey = resultKey;
    }

    public String getResultKey() {
        return resultKey;
    }

    public int getValue() {
        return value;
    }

    public boolean isSameType(SearchScopeType type) {
        // A null argument gives false rather than throwing.
        if (type == null) {
            return false;
        }
        return getValue() == type.getValue();
    }
}
