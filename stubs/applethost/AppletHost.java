/* Stand-in for a browser's applet host, which no registry serves: it does the host's part and no more. */
package applethost;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import users.ntnu.BlackbodyRadiationSpectrum_pkg.BlackbodyRadiationSpectrum;
import users.ntnu.BlackbodyRadiationSpectrum_pkg.BlackbodyRadiationSpectrumApplet;

/**
 * Takes name=value applet parameters, puts the applet in a frame of the model's applet size,
 * with a stub that answers those parameters and the working folder as code base, calls init()
 * and start(), and stop() when the frame closes.
 */
@SuppressWarnings({"deprecation", "removal"})
public class AppletHost {
  public static BlackbodyRadiationSpectrumApplet start(String... parameters) throws Exception {
    final Map<String, String> values = new HashMap<String, String>();
    for (String parameter : parameters) {
      int equals = parameter.indexOf('=');
      if (equals > 0) values.put(parameter.substring(0, equals), parameter.substring(equals + 1));
    }
    final URL codeBase = new File(".").getCanonicalFile().toURI().toURL();
    final BlackbodyRadiationSpectrumApplet applet = new BlackbodyRadiationSpectrumApplet();
    applet.setStub(new AppletStub() {
      // Always true here, whereas in a browser an applet is active only between its start and stop
      // calls.
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return values.get(name); }
      // Null here, whereas a browser gives each applet a context.
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("Applet");
    frame.add(applet);
    Dimension size = BlackbodyRadiationSpectrum._getEjsAppletDimension();
    frame.setSize(size.width, size.height);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        frame.dispose();
      }
    });
    applet.init();
    applet.start();
    frame.setVisible(true);
    return applet;
  }

  public static void main(String[] args) throws Exception { start(args); }
}
