/*
 * Declares directory listing under a base URL, narrowed by offset and filter strings, in ordinary
 * and administrative variants.
 */
package com.pb.spectrum.api.fileserver;

import java.io.IOException;
import java.net.URL;
import java.util.List;

public interface FileBrowser
{
    String BEAN_NAME="Platform.FileBrowser";

    List<DirectoryItem> findDirectoryItems(URL baseUrl, String offset,String filter) throws IOException;

    List<DirectoryItem> administrativeFindDirectoryItems(URL baseUrl, String offset, String filter) throws IOException;        
}
