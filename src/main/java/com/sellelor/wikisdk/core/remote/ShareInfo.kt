package com.sellelor.wikisdk.core.remote

/**
 * The share settings a note's current share status carries (CurrentShareStatusResp.share_info). The
 * program reads only whether a share_info is there, none of its fields.
 */
class ShareInfo
