/*
 * Reports CPU facts from Build constants and from Linux sysfs files. Read failures become fixed
 * fallbacks: 0 for the frequencies and 1 for the core count.
 */
package app.sdk.device;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class CpuInfo {
    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static long getMinFreq() {
        long result = 0L;
        try {
            // Reads only the first line of cpu0's file, whose value is in the kernel's kHz units.
            // An unreadable file, an empty file or non-numeric text leaves the result at 0.
            BufferedReader r = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"));
            String line = r.readLine();
            if (line != null) {
                result = Long.parseLong(line);
            }
            r.close();
        } catch (Throwable e) {
        }
        return result;
    }

    public static int getCoreCount() {
        try {
            File dir = new File("/sys/devices/system/cpu/");
            // Counts the entries accepted by CpuDirFilter. If listFiles returns null, the
            // NullPointerException is caught and 1 is returned.
            File[] files = dir.listFiles(new CpuDirFilter());
            return files.length;
        }
        catch (Throwable e) {
            return 1;
        }
    }


    public static long getMaxFreq() {
        long result = 0L;
        try {
            // Same steps as getMinFreq, reading the maximum-frequency file instead, with 0 on any
            // failure.
            BufferedReader r = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
            String line = r.readLine();
            if (line != null) {
                result = Long.parseLong(line);
            }
            r.close();
        } catch (Throwable e) {
        }
        return result;
    }

    public static String getCpuAbi() {
        return Build.CPU_ABI;
    }
}
