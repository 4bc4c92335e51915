package com.sellelor.uc.base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DataRepositoryProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The accounts the login screens remember, in the device database. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class HistoryAccountsTest {

    private static HistoryAccount account(String name, String password, int category, long lastLogin) {
        HistoryAccount account = new HistoryAccount();
        account.userAccount = name;
        account.password = password;
        account.loginCategory = category;
        account.lastManualLoginTime = lastLogin;
        account.serverUrl = "http://127.0.0.1";
        return account;
    }

    @Test
    public void savedAccountIsReadBackWithItsPasswordAndListedByCategory() {
        AccountRepo repo = DataRepositoryProvider.instance.getHistoryAccountRepository();
        repo.save(account("alice@example.com", "s3cret", HistoryAccount.LOGIN_CATEGORY_COMPANY, 200L));
        repo.save(account("bob@example.com", "pw", HistoryAccount.LOGIN_CATEGORY_COMPANY, 300L));
        repo.save(account("carol@example.com", "pw2", HistoryAccount.LOGIN_CATEGORY_NORMAL, 100L));

        ReturnMessage found = repo.getAccount("alice@example.com");
        assertTrue(found.isSuccess());
        assertEquals("s3cret", ((HistoryAccount) found.body).password);

        ReturnMessage company = repo.loadAccounts(HistoryAccount.LOGIN_CATEGORY_COMPANY);
        assertTrue(company.isSuccess());
        @SuppressWarnings("unchecked")
        List<HistoryAccount> listed = (List<HistoryAccount>) company.body;
        assertEquals(2, listed.size());
        // newest manual login first
        assertEquals("bob@example.com", listed.get(0).userAccount);
        assertEquals("alice@example.com", listed.get(1).userAccount);
    }

    @Test
    public void removedOrUnknownAccountIsNotFound() {
        AccountRepo repo = DataRepositoryProvider.instance.getHistoryAccountRepository();
        repo.save(account("dave@example.com", "pw", HistoryAccount.LOGIN_CATEGORY_NORMAL, 1L));

        assertTrue(repo.delete("dave@example.com").isSuccess());
        assertEquals(158, repo.getAccount("dave@example.com").errorCode);
        assertEquals(101, repo.getAccount(null).errorCode);
        assertEquals(158, repo.loadAccounts(HistoryAccount.LOGIN_CATEGORY_SSO).errorCode);
    }
}
