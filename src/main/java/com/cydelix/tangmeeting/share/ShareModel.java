package com.cydelix.tangmeeting.share;

import java.io.Serializable;

/**
 * What a share action is given (IIMShareAction.qqShare / wechatShare); the share integrations read
 * it, the meeting code only passes it on.
 */
public class ShareModel implements Serializable {
}
