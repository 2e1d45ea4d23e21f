/*
 * Every create makes a new TrackWrap set up under the given name. register keeps one version per
 * module in a static map, and a later call for the same module replaces the earlier version.
 */
package track;

import com.sybetro.library.track.TrackWrap;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the pipeline's tracked events and keeps the versions of the modules that track.
 */
public class TrackFactory {
    private static final Map<String, String> VERSIONS = new HashMap<>();

    public static TrackWrap<?> create(String name) {
        TrackWrap<Object> wrap = new TrackWrap<>();
        wrap.createTrack(name);
        return wrap;
    }

    public static void register(String module, String version) {
        VERSIONS.put(module, version);
    }
}
