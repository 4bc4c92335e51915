package com.sellelor.uc.activity;

import android.os.AsyncTask;

import com.sellelor.uc.base.util.DataRepositoryProvider;

class BackgroundSaveTask extends AsyncTask<Void, Void, Void> {
    final MainActivity activity;

    final String name;

    final String value;

    BackgroundSaveTask(MainActivity activity, String name, String value) {
        this.activity = activity;
        this.name = name;
        this.value = value;
    }

    @Override
    protected Void doInBackground(Void... params) {
        DataRepositoryProvider.INSTANCE.getHistoryAccountRepository().updateAccount(name, value);
        return null;
    }
}
