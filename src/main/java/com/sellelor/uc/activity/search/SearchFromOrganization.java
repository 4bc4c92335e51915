/*
 * An online search over the product-all and org kinds with fromType 3. A tapped contacter either
 * opens its card or, when returnResult is set, is marked checked and returned as the activity
 * result; a tapped department has its members loaded in the background and is returned together
 * with that list.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.activity.contact.task.DepartmentLoadTask;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchFromOrganization extends SearchFrom
{
    private static final long serialVersionUID = -2381160492967296327L;
    
    private boolean returnResult;
    
    public SearchFromOrganization()
    {
        super(3, new SearchScope(SearchScopeType.SEARCH_SCOPE_PRODUCT_ALL,
            SearchScopeType.SEARCH_SCOPE_ORG));
    }
    
    @Override
    public void onItemSelected(Activity activity, final Object object)
    {
        if (object instanceof Contacter)
        {
            if (!returnResult)
            {
                Contacter contacter = (Contacter)object;
                IntentUtil2.openContacterCard(activity, contacter.userID, contacter.updateTime);
            }
            else
            {
                Contacter contacter = (Contacter)object;
                // The checked flag is set before the extra is written, so the returned contacter
                // arrives marked.
                contacter.checked = true;
                Intent intent = new Intent();
                intent.putExtra("extra_contacter", (Serializable)object);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
        else if (object instanceof Department)
        {
            Department dept = (Department)object;
            // DepartmentLoadTask runs on ExecutorUtil's executor, and the callback finishes the
            // activity only on a non-null successful result, whose body is cast to ArrayList for
            // the Parcelable extra; on failure the screen stays open with no result set.
            DepartmentLoadTask task = new DepartmentLoadTask(activity, 0, dept, null, response ->
            {
                ReturnMessage result = (ReturnMessage)response;
                if (result != null && result.isSuccess())
                {
                    Intent intent = new Intent();
                    intent.putExtra("extra_return_dept", dept);
                    intent.putParcelableArrayListExtra("extra_return_dept_contacter",
                        (ArrayList)result.body);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });
            task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, new Void[] {});
        }
    }
    
    @Override
    public ReturnMessage search(String keyword)
    {
        // Returns a ReturnMessage built with 158 and does no search; results come from searchPage.
        return new ReturnMessage(158);
    }

    @Override
    public ReturnMessage searchPage(String keyword, int pageSize, int page, long cursor)
    {
        ReturnMessage returnMessage = UcApi.getInstance().search(keyword, scope, pageSize, page, cursor);
        this.filterResults(returnMessage);
        return returnMessage;
    }

    /**
     * Chooses between opening a contact card and returning the contacter; departments return a
     * result either way.
     */
    public void setReturnResult(boolean returnResult)
    {
        this.returnResult = returnResult;
    }

    @Override
    public boolean isLocalSearch()
    {
        return false;
    }
    
    @Override
    public boolean isOnlineSearch()
    {
        return true;
    }
}
