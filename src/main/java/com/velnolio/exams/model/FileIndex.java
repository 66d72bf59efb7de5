/*
 * A path-ordered set of files, plus one root path shared by all instances.
 */
package com.velnolio.exams.model;

import java.io.File;
import java.util.TreeSet;

public class FileIndex
{
    public static String rootPath;

    public TreeSet<File> files;
}
