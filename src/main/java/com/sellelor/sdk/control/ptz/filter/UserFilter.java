/*
 * Works out which users' shared streams still need a preview: each entry pairs a user ID with a
 * type code (2L, 1L or 5L), one per share flag set on that user. getUnShowUser is the only public
 * entry point and picks one of two private builders. getNoFilterUserList takes every share, and
 * getNoMasterRoleUserList narrows video and media shares by role. Both builders skip entries
 * already present in allreadyshow. The class keeps no state besides its lazily created singleton,
 * so results depend only on the arguments.
 */
package com.sellelor.sdk.control.ptz.filter;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserPreviewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserFilter {
    /**
     * Created on first getInstance call; it is the only field, so calls through the instance never
     * share data between them.
     */
    private static UserFilter instance;

    /**
     * The outer null test avoids locking once the instance exists; the inner test stops a second
     * thread that also passed the outer test from creating another instance.
     */
    public static UserFilter getInstance() {
        if (instance == null) {
            synchronized (UserFilter.class) {
                if (instance == null)
                    instance = new UserFilter();
            }
        }

        return instance;
    }

    /**
     * Role is ignored here: a non-null user with all three flags yields three entries in the order
     * 2L, 1L, 5L. A null users list gives an empty list, and a null allreadyshow excludes nothing.
     */
    private ArrayList<CConfUserPreviewInfo> getNoFilterUserList(
            List<Map.Entry<Long, CConfUserInfo>> users, ArrayList<CConfUserPreviewInfo> allreadyshow) {
        ArrayList<CConfUserPreviewInfo> notFilterUserList = new ArrayList<>();
        if (users != null) {

            for (Map.Entry<Long, CConfUserInfo> entry : users) {
                CConfUserInfo userInfo = entry.getValue();
                if (userInfo != null) {
                    if (userInfo.isDesktopShare()) {
                        CConfUserPreviewInfo userSharInfo = new CConfUserPreviewInfo(userInfo.getUserID(),
                                2L);

                        // A new object is built for each check, so exclusion depends on
                        // CConfUserPreviewInfo.equals, which ArrayList.contains uses.
                        if (allreadyshow == null || !allreadyshow.contains(userSharInfo))
                            notFilterUserList.add(userSharInfo);
                    }
                    if (userInfo.isVideoShare()) {
                        CConfUserPreviewInfo userSharInfo = new CConfUserPreviewInfo(userInfo.getUserID(),
                                1L);
                        if (allreadyshow == null || !allreadyshow.contains(userSharInfo))
                            notFilterUserList.add(userSharInfo);
                    }
                    if (userInfo.isMediaShare()) {
                        CConfUserPreviewInfo userSharInfo = new CConfUserPreviewInfo(userInfo.getUserID(),
                                5L);
                        // Because this is the last step of the loop body, continue acts the same
                        // as the negated checks used for the other two flags.
                        if (allreadyshow != null && allreadyshow.contains(userSharInfo))
                            continue;
                        notFilterUserList.add(userSharInfo);
                    }
                }
            }
        }

        return notFilterUserList;

    }

    /**
     * Desktop shares are taken from anyone. Video and media shares are taken only from the local
     * user when that user's role is common, or from users whose role is master or speaker. Returns
     * an empty list if users or user is null.
     */
    private ArrayList<CConfUserPreviewInfo> getNoMasterRoleUserList(
            List<Map.Entry<Long, CConfUserInfo>> users, CConfUserInfo user, ArrayList<CConfUserPreviewInfo> allreadyshow) {
        ArrayList<CConfUserPreviewInfo> noMasterUserList = new ArrayList<>();

        if (users == null || user == null)
            return noMasterUserList;

        for (Map.Entry<Long, CConfUserInfo> entry : users) {
            CConfUserInfo userInfo = entry.getValue();
            if (userInfo == null)
                continue;
            if (userInfo.isDesktopShare()) {
                CConfUserPreviewInfo userSharInfo = new CConfUserPreviewInfo(userInfo.getUserID(),
                        2L);
                if (allreadyshow == null || !allreadyshow.contains(userSharInfo))
                    noMasterUserList.add(userSharInfo);
            }

            if (userInfo.isVideoShare()) {
                // Example: a common-role local user with ID 7 who shares video gets (7, 1L).
                // Another common-role user who shares video matches neither branch and is left
                // out.
                if (user.getUserID() == userInfo.getUserID() && CConfUserInfo.Role.isCommon(user.getUserRole())) {
                    CConfUserPreviewInfo userSharInfo = new CConfUserPreviewInfo(userInfo.getUserID(),
                            1L);
                    if (allreadyshow == null || !allreadyshow.contains(userSharInfo))
                        noMasterUserList.add(userSharInfo);

                } else if (CConfUserInfo.Role.isMaster(userInfo.getUserRole())
                        || CConfUserInfo.Role.isSpeaker(userInfo.getUserRole())) {
                    CConfUserPreviewInfo userSharInfo = new CConfUserPreviewInfo(userInfo.getUserID(),
                            1L);
                    if (allreadyshow == null || !allreadyshow.contains(userSharInfo))
                        noMasterUserList.add(userSharInfo);
                }


            }

            if (userInfo.isMediaShare()) {

                if (user.getUserID() == userInfo.getUserID() && CConfUserInfo.Role.isCommon(user.getUserRole())) {
                    CConfUserPreviewInfo userSharInfo = new CConfUserPreviewInfo(userInfo.getUserID(),
                            5L);
                    // This is the same duplicate check as above.
                    if (allreadyshow == null || !allreadyshow.contains(userSharInfo))
                        noMasterUserList.add(userSharInfo);
                } else if (CConfUserInfo.Role.isMaster(userInfo.getUserRole())
                        || CConfUserInfo.Role.isSpeaker(userInfo.getUserRole())) {
                    CConfUserPreviewInfo userSharInfo = new CConfUserPreviewInfo(userInfo.getUserID(),
                            5L);
                    if (allreadyshow == null || !allreadyshow.contains(userSharInfo))
                        noMasterUserList.add(userSharInfo);
                }

            }


        }

        return noMasterUserList;
    }

    /**
     * Returns a new list and leaves its inputs unchanged. If the local user's role is master, the
     * unfiltered list is used whatever the flags say. Otherwise the unfiltered list is used only
     * when isMaster is true and isFilter is false, and every other combination gets the
     * role-restricted list.
     */
    public ArrayList<CConfUserPreviewInfo> getUnShowUser(List<Map.Entry<Long, CConfUserInfo>> users, CConfUserInfo user,
                                                         boolean isMaster, boolean isFilter, ArrayList<CConfUserPreviewInfo> allreadyshow) {
        ArrayList<CConfUserPreviewInfo> unShowUserPreviewInfo = new ArrayList<>();

        // The role-restricted builder reads user, so a missing local user ends the call here with
        // an empty list.
        if (user == null || users == null)
            return unShowUserPreviewInfo;

        if (CConfUserInfo.Role.isMaster(user.getUserRole())) {
            unShowUserPreviewInfo.addAll(getNoFilterUserList(users, allreadyshow));
        } else {
            if (isMaster) {
                if (isFilter) {
                    unShowUserPreviewInfo.addAll(getNoMasterRoleUserList(users, user, allreadyshow));
                } else {
                    unShowUserPreviewInfo.addAll(getNoFilterUserList(users, allreadyshow));
                }
            } else {
                unShowUserPreviewInfo.addAll(getNoMasterRoleUserList(users, user, allreadyshow));
            }
        }

        return unShowUserPreviewInfo;
    }


}
