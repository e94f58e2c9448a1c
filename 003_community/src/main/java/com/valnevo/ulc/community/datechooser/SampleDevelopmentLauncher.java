/*
 * Starts the date chooser sample application through the development runner, passing on the
 * command-line arguments.
 */
package com.valnevo.ulc.community.datechooser;

import com.valnevo.ulc.community.datechooser.application.ULCDateChooserSample;
import com.ulcjava.base.development.DevelopmentRunner;

public class SampleDevelopmentLauncher {

    public static void main(String[] args) {

        // Registers the application class before calling the runner's main, so the runner knows
        // which application to launch.
        DevelopmentRunner.setApplicationClass(ULCDateChooserSample.class);
        DevelopmentRunner.main(args);
    }
}
