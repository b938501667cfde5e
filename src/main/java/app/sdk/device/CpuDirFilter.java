package app.sdk.device;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/** Accepts the per-core entries of /sys/devices/system/cpu/ (cpu0, cpu1, ...). */
class CpuDirFilter implements FileFilter {
    private static final Pattern CORE = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File file) {
        // The whole name must match: cpu12 is accepted, while cpufreq and cpuidle are rejected.
        return CORE.matcher(file.getName()).matches();
    }
}
