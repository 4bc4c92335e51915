/*
 * Maps an integer select-source type to a new SelectFromWhere implementation. Fourteen types build
 * an object; types 2, 5 and 8 log a warning, any other value logs an error, and all of those paths
 * return null.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.uc.base.log.LogUtil;

/**
 * 选择来源工厂类
 */
public class SelectFromFactory
{
    /**
     * Each call builds a new instance and nothing is cached. Callers must handle null:
     * createSelectFrom(5) and createSelectFrom(10) both return null, the first after a warning and
     * the second after an error.
     */
    public static SelectFromWhere createSelectFrom(int selectFromType)
    {
        SelectFromWhere selectFrom = null;
        switch (selectFromType)
        {
            case 1:
                selectFrom = new SelectFromStartChat();
                break;
            
            // Types 2, 5 and 8 are recognised but no object is built for them here; each logs a
            // warning and leaves selectFrom null.
            case 2:
                LogUtil.warn("SelectFromUtil", "createSelectFromByType->can't generate groupchat selectfrom");
                break;
            
            case 3:
                selectFrom = new SelectFromSingleChatAdd();
                break;
            
            case 4:
                selectFrom = new SelectFromGrpAddMember();
                break;
            
            case 5:
                LogUtil.warn("SelectFromUtil", "createSelectFromByType->can't generate msgforward selectfrom");
                break;
            
            case 6:
                selectFrom = new SelectFromSystemShare();
                break;
            
            case 7:
                selectFrom = new SelectFromConfForward();
                break;
            
            case 8:
                LogUtil.warn("SelectFromUtil", "createSelectFromByType->can't generate confpartAdd selectfrom");
                break;
            
            case 9:
                selectFrom = new SelectFromCloudAddMember();
                break;
            
            case 12:
                selectFrom = new SelectFromMFAddMember();
                break;
            
            case 14:
                selectFrom = new SelectFromTaskExecutor();
                break;
            
            case 15:
                selectFrom = new SelectFromTaskAttentions();
                break;
            
            case 16:
                selectFrom = new SelectFromTaskManager();
                break;

            case 17:
                selectFrom = new SelectFromTaskInboxRuleManager();
                break;
            
            case 21:
                selectFrom = new SelectFromTudouExecutor();
                break;
            
            case 22:
                selectFrom = new SelectFromWikiShare();
                break;
            
            case 23:
                selectFrom = new SelectFromTaskTracker();
                break;
            // Unlisted numbers such as 10, 11, 13 and 18 to 20 land here and log an error that
            // includes the value.
            default:
                LogUtil.error("SelectFromUtil", "createSelectFromByType->unknown select type: %d", selectFromType);
                break;
        }
        
        return selectFrom;
    }
}
