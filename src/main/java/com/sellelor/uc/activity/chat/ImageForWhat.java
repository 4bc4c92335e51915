/*
 * Serializable base for what happens with selected media. Subclasses pass a mediaType and
 * implement launch, and selection stays allowed unless mediaType is 2.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;
import java.util.List;

public abstract class ImageForWhat implements Serializable
{

    private static final long serialVersionUID = 1L;
    protected int mediaType;
    protected boolean allowSelect;

    protected ImageForWhat()
    {
        this.allowSelect = true;
    }

    public ImageForWhat(int mediaType)
    {
        this.allowSelect = true;
        this.mediaType = mediaType;
        // Type 2 is the only case that turns selection off. The no-arg constructor leaves
        // mediaType at 0 with selection on.
        if(mediaType == 2)
        {
            allowSelect = false;
        }
    }

    public abstract <T> void launch(Context ctx, Bundle session, List<T> list);
}
