/*
 * A local search over country codes: the repository is queried with the keyword, and the chosen
 * code goes back to the caller as an activity result. It uses fromType 9 with only the
 * country-code scope, shows every match of that kind, and pages by 15.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DataRepositoryProvider;

import java.util.List;

public class SearchFromCountryCode extends SearchFrom
{
    private static final long serialVersionUID = -8315604991530482578L;
    
    private CountryCode country;

    public SearchFromCountryCode(CountryCode country)
    {
        super(9, new SearchScope(SearchScopeType.SEARCH_SCOPE_COUNTRYCODE));
        this.country = country;
    }

    @Override
    public ReturnMessage search(String keyword)
    {
        // The keyword is wrapped in % on each side before the repository sees it, e.g. "ch"
        // becomes "%ch%"; the list comes back with errorCode 0 even when empty.
        List<CountryCode> countryCodes = DataRepositoryProvider.instance.getCountryCodeRepository().searchCountryCodes("%" + keyword
            + "%");
        return new ReturnMessage(0, null, countryCodes);
    }

    @Override
    public void onItemSelected(Activity activity, Object object)
    {
        // Only a CountryCode finishes the activity with RESULT_OK and the code under
        // extra_country_code; anything else is logged and the activity stays open.
        if (object instanceof CountryCode)
        {
            Intent intent = new Intent();
            intent.putExtra("extra_country_code", (CountryCode)object);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        else
        {
            LogUtil.e("SearchFromPhoneCall", "onItemClick->invalid item type: %s", object);
        }
    }
    
    @Override
    public ReturnMessage searchPage(String keyword, int pageSize, int page, long cursor)
    {
        return new ReturnMessage(-1);
    }

    /**
     * @return the country
     */
    public CountryCode getCountry()
    {
        return country;
    }
    
    @Override
    public int getResultLimit(SearchScopeType type)
    {
        return Integer.MAX_VALUE;
    }
    
    @Override
    public boolean isLocalSearch()
    {
        return true;
    }
    
    @Override
    public boolean isOnlineSearch()
    {
        return false;
    }
    @Override
	public int getPageSize() {
		return 15;
	}
    
    @Override
    public boolean isCombined(){
        return false;
    }
	
}
