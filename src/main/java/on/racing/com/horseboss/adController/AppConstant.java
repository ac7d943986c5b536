/*
 * Ad settings kept as static values, plus two mutable flags that the transpage code reads and
 * resets.
 */
package on.racing.com.horseboss.adController;

import on.racing.com.horseboss.data.config.BasicConfigIns;

public class AppConstant {
    public static class CommonDomain {
        public static final String DOMAIN_235             = "https://cdn-assets.example/";
    }
    public static class AdValues {
        /**
         * Read from remote config when AdValues is first initialized; if any step of that chain
         * throws, the class fails to initialize.
         */
        public static final String DOMAIN               = BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getCdnHost().getAdHost();
        public static final String SRC                  = "_an_hr_1_";
        public static final String ADVER                = "3";
        public static boolean tpIsOpened                = false;
        public static boolean tpBack                    = false;
    }
}
