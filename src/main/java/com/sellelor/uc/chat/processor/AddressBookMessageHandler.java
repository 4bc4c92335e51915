/*
 * Routes address-book messages by protocol type to ContacterManager. Contact-relation changes go
 * to processContacterUpdate and personal-card changes go to processCardUpdate. Any other type is
 * ignored. The single instance is created on first use through a holder class, and processMessage
 * returns null for every message.
 */
package com.sellelor.uc.chat.processor;

import com.sellelor.imlib.thrift.AddressBookMessageType;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.msgmgr.Message;

public class AddressBookMessageHandler extends BaseMessageHandler {

    private static class InstanceHolder {
        private static final AddressBookMessageHandler instance = new AddressBookMessageHandler();
    }

    public static AddressBookMessageHandler getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected Message processMessage(Message msg) {
        // 通讯录联系人关系变更消息
        if (msg.protocolType == AddressBookMessageType.ContacterRelationUpdateMsg.getValue()) {
            ContacterManager.getInstance().processContacterUpdate(msg);
        }
        // 通讯录个人名片变更消息
        else if (msg.protocolType == AddressBookMessageType.CardUpdateMsg.getValue()) {
            ContacterManager.getInstance().processCardUpdate(msg);
        }
        return null;
    }

}
