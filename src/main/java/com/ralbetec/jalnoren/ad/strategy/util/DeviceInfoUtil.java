package com.ralbetec.jalnoren.ad.strategy.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Device facts used to rate the device's level (DeviceLimit).
 */
public class DeviceInfoUtil {
    private static final String CPU_DIR = "/sys/devices/system/cpu/";

    /**
     * The highest maximum frequency of the device's cores in kHz (cpufreq/cpuinfo_max_freq of
     * each cpuN), or -1 when none can be read.
     */
    public static int getCPUMaxFreqKHz() {
        int max = -1;
        File[] cpus = new File(CPU_DIR).listFiles((dir, name) -> name.matches("cpu\\d+"));
        if (cpus == null) {
            return max;
        }
        for (File cpu : cpus) {
            File freq = new File(cpu, "cpufreq/cpuinfo_max_freq");
            try (BufferedReader reader = new BufferedReader(new FileReader(freq))) {
                String line = reader.readLine();
                if (line != null) {
                    max = Math.max(max, Integer.parseInt(line.trim()));
                }
            } catch (Exception e) {
                // a core without a readable frequency is left out
            }
        }
        return max;
    }
}
