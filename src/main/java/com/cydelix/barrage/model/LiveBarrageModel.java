/*
 * Plain holder for one barrage message: the sender's name, its content as a CharSequence so styled
 * text can be kept, and an int role.
 */
package com.cydelix.barrage.model;

public class LiveBarrageModel {
    public int userRole;   //身份
    public String userName;
    public CharSequence content;

    public LiveBarrageModel() {
    }

    public LiveBarrageModel(String userName, CharSequence content, int userRole) {
        this.userName = userName;
        this.content = content;
        this.userRole = userRole;
    }
}
