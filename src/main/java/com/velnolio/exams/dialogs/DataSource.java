/*
 * Contract for a source offering file names, a Play services download Task and a readable stream.
 */
package com.velnolio.exams.dialogs;

import com.google.android.gms.tasks.Task;

import java.io.InputStream;

public interface DataSource
{
    String getFileName();

    String[] getFileNames();

    Task<Void> download();

    InputStream openStream();
}
