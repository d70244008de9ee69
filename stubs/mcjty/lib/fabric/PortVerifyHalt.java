// Stand-in for the maker's library.
package mcjty.lib.fabric;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A process that recorded a problem ends with exit status 1. */
public final class PortVerifyHalt {
    public record Result(int checks, List<String> problems) {}

    private static final Map<String, Result> RESULTS = new ConcurrentHashMap<>();

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (RESULTS.values().stream().anyMatch(result -> !result.problems().isEmpty())) Runtime.getRuntime().halt(1);
        }));
    }

    public static void record(String source, int checks, List<String> problems) {
        RESULTS.put(source, new Result(checks, List.copyOf(problems)));
    }

    public static Map<String, Result> results() { return RESULTS; }
}
