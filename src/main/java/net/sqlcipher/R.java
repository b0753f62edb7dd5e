package net.sqlcipher;

public final class R {

    public static final class string {
        public static final int library_android_database_sqlcipher_author = 2131690152;
        public static final int library_android_database_sqlcipher_authorWebsite = 2131690153;
        public static final int library_android_database_sqlcipher_isOpenSource = 2131690154;
        public static final int library_android_database_sqlcipher_libraryDescription = 2131690155;
        public static final int library_android_database_sqlcipher_libraryName = 2131690156;
        public static final int library_android_database_sqlcipher_libraryVersion = 2131690157;
        public static final int library_android_database_sqlcipher_libraryWebsite = 2131690158;
        public static final int library_android_database_sqlcipher_licenseLink = 2131690159;
        public static final int library_android_database_sqlcipher_repositoryLink = 2131690160;

        private string() {
        }
    }

    private R() {
    }

}
