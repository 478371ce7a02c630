/* Plain stand-in for the runtime's video capture tool: only its constructor is called here. */
package org.colos.ejs.library.utils;

public class VideoUtil {
}
