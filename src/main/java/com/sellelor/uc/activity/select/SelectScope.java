package com.sellelor.uc.activity.select;

import java.io.Serializable;

/**
 * What a selection screen offers, fixed by each {@link SelectFromWhere}: whether a whole department
 * can be picked, and which sections (discussions, the own department, the organization tree,
 * recent sessions, external contacts) are shown.
 */
public class SelectScope implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean deptSelectable;
    private final boolean multiChat;
    private final boolean orgTree;
    private final boolean myDept;
    private final boolean session;
    private final boolean externalContacts;

    public SelectScope(boolean deptSelectable, boolean multiChat, boolean orgTree, boolean myDept,
                       boolean session, boolean externalContacts) {
        this.deptSelectable = deptSelectable;
        this.multiChat = multiChat;
        this.orgTree = orgTree;
        this.myDept = myDept;
        this.session = session;
        this.externalContacts = externalContacts;
    }

    public boolean isDeptSelectable() {
        return deptSelectable;
    }

    public boolean showMultiChat() {
        return multiChat;
    }

    public boolean showOrgTree() {
        return orgTree;
    }

    public boolean showMyDept() {
        return myDept;
    }

    public boolean showSession() {
        return session;
    }

    public boolean showExternalContacts() {
        return externalContacts;
    }
}
