package app.ids;

/**
 * Stand-in for the OpenID SDK's result object (the maker's OpenID SDK, not to be had here): the
 * identifiers asked for with the FLAG_* bits.
 */
public class IdInfo {
    public static final int FLAG_GUID = 1;
    public static final int FLAG_OUID = 2;
    public static final int FLAG_DUID = 4;

    private final String duid;
    private final String guid;
    private final String ouid;

    public IdInfo(String duid, String guid, String ouid) {
        this.duid = duid;
        this.guid = guid;
        this.ouid = ouid;
    }

    public String getDuid() {
        return duid;
    }

    public String getGuid() {
        return guid;
    }

    public String getOuid() {
        return ouid;
    }
}
