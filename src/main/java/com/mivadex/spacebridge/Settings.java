/*
 * Keeps the top score as decimal text on the first line of "Games/.sbrige"; save writes it and
 * load reads it back through the engine's FileIO. Any read or parse failure leaves tcHiScore
 * unchanged, so it keeps its prior value, which is 0 on the first start.
 */
package com.mivadex.spacebridge;

import com.mivadex.spacebridge.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
    public static int tcHiScore = 0;

    public static void save(FileIO files) {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(files.writeFile("Games/.sbrige")));
            out.write(Integer.toString(tcHiScore));
            out.write("\n");
        } catch (IOException e) {
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
            }
        }
    }

    public static void load(FileIO files) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(files.readFile("Games/.sbrige")));
            // An empty file makes readLine return null, and parseInt(null) throws
            // NumberFormatException, which is caught below.
            tcHiScore = Integer.parseInt(in.readLine());
        } catch (IOException e) {
            // :( It's ok we have defaults
        } catch (NumberFormatException e) {
            // :/ It's ok, defaults save our day
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
    }
}
