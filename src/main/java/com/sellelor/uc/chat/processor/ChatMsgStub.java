/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.sellelor.uc.chat.processor;

class ChatMsgStub {
}
