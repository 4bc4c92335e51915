package com.sellelor.uc.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;

import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.contact.ExternalContact;

import java.util.ArrayList;
import java.util.List;

/**
 * The external contacts' address input: the finished addresses are chips (a shaded span each); the text after the
 * last separator is the address being typed. An address that isn't one is not made a chip.
 */
public class EmailEditTextImpl extends EmailEditText {

    /** The kind an e-mail address has as a conference part. */
    private static final byte TYPE_EMAIL = 2;

    private OnExternalsUpdateListener externalsUpdateListener;
    private OnKeyEventListener keyEventListener;
    private boolean lastSpanDeleteMode;

    public EmailEditTextImpl(Context context) {
        super(context);
    }

    public EmailEditTextImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExternalsUpdateListener(OnExternalsUpdateListener listener) {
        this.externalsUpdateListener = listener;
    }

    public void setOnKeyEventListener(OnKeyEventListener listener) {
        this.keyEventListener = listener;
    }

    public void setLastSpanDeleteMode(boolean mode) {
        this.lastSpanDeleteMode = mode;
    }

    public boolean getLastSpanDeleteMode() {
        return lastSpanDeleteMode;
    }

    /** Shows these contacts as chips. */
    public void setExternalContacts(List<ExternalContact> contacts) {
        StringBuilder text = new StringBuilder();
        if (contacts != null) {
            for (ExternalContact contact : contacts) {
                text.append(contact.getContent()).append(SEPARATOR);
            }
        }
        setText(text);
        markChips();
        setSelection(length());
        notifyCount();
    }

    /** The addresses the input holds as contacts, the one being typed too when it is an address. */
    public List<ExternalContact> getAllExternalContactList() {
        List<ExternalContact> contacts = new ArrayList<>();
        for (String token : String.valueOf(getText()).split(SEPARATOR)) {
            String address = token.trim();
            if (CollectionUtil.isValidEmail(address)) {
                ExternalContact contact = new ExternalContact(TYPE_EMAIL, address);
                if (!contacts.contains(contact)) {
                    contacts.add(contact);
                }
            }
        }
        return contacts;
    }

    /** True when nothing is being typed after the last chip. */
    public boolean isInputTextEqualsSpan() {
        return pendingText().trim().isEmpty();
    }

    /**
     * Typing goes on (inputting) or an address ends. Ending with a chip to delete takes the last chip out; ending an
     * address makes it a chip when it is one; false when the address typed isn't one.
     */
    public boolean handleInput(boolean inputting, boolean deleteSpan) {
        Editable text = getText();
        if (text == null) {
            return false;
        }
        if (deleteSpan) {
            removeLastChip(text);
            notifyCount();
            return true;
        }
        if (inputting) {
            notifyCount();
            return true;
        }
        String pending = pendingText().trim();
        if (pending.isEmpty()) {
            markChips();
            return true;
        }
        if (!CollectionUtil.isValidEmail(pending)) {
            return false;
        }
        markChips();
        notifyCount();
        return true;
    }

    private String pendingText() {
        String text = String.valueOf(getText());
        int end = text.lastIndexOf(SEPARATOR);
        return end < 0 ? text : text.substring(end + SEPARATOR.length());
    }

    /** Shades every finished address. */
    private void markChips() {
        Editable text = getText();
        if (text == null) {
            return;
        }
        for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
            text.removeSpan(span);
        }
        String value = text.toString();
        int start = 0;
        int end;
        while ((end = value.indexOf(SEPARATOR, start)) >= 0) {
            if (end > start) {
                text.setSpan(new BackgroundColorSpan(Color.argb(0x30, 0x3F, 0x8F, 0xD2)), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = end + SEPARATOR.length();
        }
    }

    /** Takes out the last finished address with its separator. */
    private void removeLastChip(Editable text) {
        String value = text.toString();
        String trimmed = value.endsWith(SEPARATOR) ? value.substring(0, value.length() - SEPARATOR.length()) : value;
        int previous = trimmed.lastIndexOf(SEPARATOR);
        int from = previous < 0 ? 0 : previous + SEPARATOR.length();
        text.delete(from, text.length());
        markChips();
    }

    private void notifyCount() {
        if (externalsUpdateListener != null) {
            externalsUpdateListener.onCountChanged(getAllExternalContactList().size());
        }
    }
}
