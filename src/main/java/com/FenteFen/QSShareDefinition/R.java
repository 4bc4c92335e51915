package com.FenteFen.QSShareDefinition;

public final class R {
    private R() {}

    public static final class string {

        /* Application */
        public static final int app_name                 = 2131820656;


        private string() {}
    }
}
