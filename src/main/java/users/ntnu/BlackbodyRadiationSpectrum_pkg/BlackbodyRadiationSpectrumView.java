/*
 * Connects a blackbody-spectrum model to a Swing window through the EJS control library, moving
 * values both ways by variable name. The constructor links view and model to each other and builds
 * the widgets on the event dispatch thread. It then registers a listener for each model variable
 * handled in read(String). When a widget changes a variable, read(String) copies it into the model
 * field and sets that variable's flag; propagateValues pushes every flagged model field back to
 * the widgets; blockVariable clears a flag; reset re-applies fixed widget properties, sets every
 * flag and then calls the parent's reset.
 */
package users.ntnu.BlackbodyRadiationSpectrum_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.drawables.ControlZInterpolatedPlot;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing2d.ControlTextSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBoxMenuItem;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Holds the widget tree and a copy of the model's variables under string names, and keeps the two
 * in step through read(String), propagateValues and blockVariable.
 */
class BlackbodyRadiationSpectrumView extends EjsControl implements View {
  /**
   * Set once in the constructor; used for playing and paused state and for translateString, which
   * takes a key and a default text for labels and sizes.
   */
  private BlackbodyRadiationSpectrumSimulation    _simulation;
  /**
   * The model whose public fields are read and written directly by name below; it also gets a
   * reference back to this view.
   */
  private BlackbodyRadiationSpectrum            _model;

  // Target to View
  public Component spectrumFrame;
  /**
   * These widget references are assigned only in createControl, so they are null until the
   * constructor has run it.
   */
  public PlottingPanel2D PlottingPanel;
  public Plot2DWrapper InterpolatedPlot;
  public ElementText text;
  public InteractivePoligon redcurve;
  public InteractivePoligon family;
  public Set textSet2;
  public JPanel controlPanel;
  public JPanel sliderPanel;
  public JSliderDouble sliderT1;
  public JSliderDouble SliderT;
  public JSliderDouble sliderT2;
  public JSliderDouble SliderRMAX;
  public JPanel checkPanel;
  public JCheckBoxMenuItem checkBoxMenuItemlogscale;
  public JPanel buttonPanel;
  public JButton button;

  // --------------------------
  // Constructor and Initializer
  // --------------------------

  public BlackbodyRadiationSpectrumView(BlackbodyRadiationSpectrumSimulation simulation, String _name, Frame _frame) {
    // The parent constructor runs first, before the model is linked, so nothing here can rely on
    // _model during super().
    super( simulation, _name, _frame);
    _simulation = simulation;
    // The cast requires getModel() to return a BlackbodyRadiationSpectrum; any other model type
    // throws ClassCastException here.
    _model = (BlackbodyRadiationSpectrum) simulation.getModel();
    // Back-reference so the model can reach this view; it is set before any widget exists.
    _model._view = this;

    // The names "_simulation" and "_model" match the prefix used in the action strings and %...%
    // properties in createControl, such as "_model._method_for_button_action()".
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    // The model is reset before initialize() and before any widget is built, so its fields hold
    // their starting values when the widgets first bind to them.
    _model._resetModel();
    initialize();
    // Updates are switched off while the view is assembled and switched back on only after the
    // second update() below, once all elements exist.
    setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property; if it is absent or not a valid
    // URL, new URL throws and the empty catch leaves the codebase unset, so construction goes on.
    try { 
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")) ); 
    } catch (Exception exc) { } 
    // This first update runs before any widget exists, so it touches only the stored variables.
    update();
    // Swing components must be built on the event dispatch thread: the method is called directly
    // if already there, otherwise invokeAndWait blocks until createControl finishes, so the calls
    // after it see every element.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      // invokeAndWait wraps an exception from createControl in InvocationTargetException; both
      // checked exceptions are printed and construction continues, possibly with only part of the
      // widget tree.
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() { createControl(); }
      });
    } catch (InvocationTargetException exc) { exc.printStackTrace(); 
    } catch (InterruptedException exc) { exc.printStackTrace(); 
    } ;

    // Menu entries for the elements can be added only once createControl has created them.
    addElementsMenuEntries();
    // Second update, now with widgets present, so the model's starting values reach the sliders,
    // plot and labels before updates are re-enabled.
    update();
    setUpdateSimulation(true);

    // Each name registered here has a matching branch in read(String), in propagateValues and in
    // blockVariable; a variable added to the model needs an entry in all four places to sync both
    // ways.
    addListener( "range" );
    addListener( "xmin" );
    addListener( "xmax" );
    addListener( "ymin" );
    addListener( "ymax" );
    addListener( "t" );
    addListener( "dt" );
    addListener( "size" );
    addListener( "label" );
    addListener( "T1" );
    addListener( "T2" );
    addListener( "nz" );
    addListener( "z" );
    addListener( "h" );
    addListener( "h4" );
    addListener( "c" );
    addListener( "eightpihc2" );
    addListener( "twohc2" );
    addListener( "k" );
    addListener( "cst" );
    addListener( "f6000" );
    addListener( "f3000" );
    addListener( "f2000" );
    addListener( "fT" );
    addListener( "fT2" );
    addListener( "rmin" );
    addListener( "rmax" );
    addListener( "np" );
    addListener( "Imin" );
    addListener( "Imax" );
    addListener( "n" );
    addListener( "TS0" );
    addListener( "TS" );
    addListener( "T" );
    addListener( "scale" );
    addListener( "logscale" );
    addListener( "nTshow" );
    addListener( "TX" );
    addListener( "TY" );
    addListener( "TMSG" );
    addListener( "xm" );
    addListener( "TXred" );
    addListener( "TYred" );
    addListener( "TMSGred" );
    addListener( "xmred" );
    addListener( "l_title" );
    addListener( "l_xtitle" );
    addListener( "l_ytitle" );
    addListener( "l_T" );
    addListener( "l_Tmin" );
    addListener( "l_Tmax" );
    addListener( "l_lambda" );
  }

  // --------------------------
  // Public methods
  // --------------------------

  public void read() { }

  /**
   * Called with one variable name at a time; the name is tested against every branch in turn, and
   * since the names differ at most one branch matches, while an unknown name changes nothing. Each
   * matching branch reads the view's value with the getter for the field's type and sets that
   * variable's flag to true, so the next propagateValues sends the value back out.
   */
  public void read(String _name) {
    if ("range".equals(_name)) {
      _model.range  = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_name)) {
      _model.xmin  = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name)) {
      _model.xmax  = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name)) {
      _model.ymin  = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name)) {
      _model.ymax  = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_name)) {
      _model.t  = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name)) {
      _model.dt  = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("size".equals(_name)) {
      _model.size  = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("label".equals(_name)) {
      _model.label  = getString("label");
      __label_canBeChanged__ = true;
    }
    if ("T1".equals(_name)) {
      _model.T1  = getDouble("T1");
      __T1_canBeChanged__ = true;
    }
    if ("T2".equals(_name)) {
      _model.T2  = getDouble("T2");
      __T2_canBeChanged__ = true;
    }
    if ("nz".equals(_name)) {
      // getInt is used because nz is an int field in the model, while most other numeric variables
      // are read with getDouble.
      _model.nz  = getInt("nz");
      __nz_canBeChanged__ = true;
    }
    if ("z".equals(_name)) {
      // Arrays are copied into the model's existing array element by element rather than replaced,
      // so the model keeps its own array objects. Copying stops at the smaller size on each axis:
      // for an incoming 5x3 array and a model array of 4x4, rows 0 to 3 are copied, three entries
      // each, and model z[x][3] and any extra rows keep their old values.
      double[][] z = (double[][]) getValue("z").getObject();
      int sizeX = z.length;
      if (sizeX>_model.z.length) { sizeX = _model.z.length; } // Prevents ArrayIndexOutOfBounds
      for (int x = 0; x<sizeX; x++) {
        int sizeY = z[x].length;
        // The column limit is taken per row, so ragged arrays are handled row by row; a row of the
        // model shorter than the incoming row is filled only to its own length.
        if (sizeY>_model.z[x].length) { sizeY = _model.z[x].length; } // Prevents ArrayIndexOutOfBounds
        for (int y = 0; y<sizeY; y++) {
         _model.z[x][y]=z[x][y]; 
        }
      }
      __z_canBeChanged__ = true;
    }
    if ("h".equals(_name)) {
      _model.h  = getDouble("h");
      __h_canBeChanged__ = true;
    }
    if ("h4".equals(_name)) {
      _model.h4  = getDouble("h4");
      __h4_canBeChanged__ = true;
    }
    if ("c".equals(_name)) {
      _model.c  = getDouble("c");
      __c_canBeChanged__ = true;
    }
    if ("eightpihc2".equals(_name)) {
      _model.eightpihc2  = getDouble("eightpihc2");
      __eightpihc2_canBeChanged__ = true;
    }
    if ("twohc2".equals(_name)) {
      _model.twohc2  = getDouble("twohc2");
      __twohc2_canBeChanged__ = true;
    }
    if ("k".equals(_name)) {
      _model.k  = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if ("cst".equals(_name)) {
      _model.cst  = getDouble("cst");
      __cst_canBeChanged__ = true;
    }
    if ("f6000".equals(_name)) {
      _model.f6000  = getString("f6000");
      __f6000_canBeChanged__ = true;
    }
    if ("f3000".equals(_name)) {
      _model.f3000  = getString("f3000");
      __f3000_canBeChanged__ = true;
    }
    if ("f2000".equals(_name)) {
      _model.f2000  = getString("f2000");
      __f2000_canBeChanged__ = true;
    }
    if ("fT".equals(_name)) {
      _model.fT  = getString("fT");
      __fT_canBeChanged__ = true;
    }
    if ("fT2".equals(_name)) {
      _model.fT2  = getString("fT2");
      __fT2_canBeChanged__ = true;
    }
    if ("rmin".equals(_name)) {
      _model.rmin  = getDouble("rmin");
      __rmin_canBeChanged__ = true;
    }
    if ("rmax".equals(_name)) {
      _model.rmax  = getDouble("rmax");
      __rmax_canBeChanged__ = true;
    }
    if ("np".equals(_name)) {
      _model.np  = getInt("np");
      __np_canBeChanged__ = true;
    }
    if ("Imin".equals(_name)) {
      _model.Imin  = getDouble("Imin");
      __Imin_canBeChanged__ = true;
    }
    if ("Imax".equals(_name)) {
      _model.Imax  = getDouble("Imax");
      __Imax_canBeChanged__ = true;
    }
    if ("n".equals(_name)) {
      _model.n  = getInt("n");
      __n_canBeChanged__ = true;
    }
    if ("TS0".equals(_name)) {
      // One-dimensional version of the same bounded copy: if the view holds 10 values and the
      // model array has 8, only indices 0 to 7 are written and the last two incoming values are
      // dropped.
      double[] TS0 = (double[]) getValue("TS0").getObject();
      int sizeX = TS0.length;
      if (sizeX>_model.TS0.length) { sizeX = _model.TS0.length; } // Prevents ArrayIndexOutOfBounds
      for (int x = 0; x<sizeX; x++) {
        _model.TS0[x]=TS0[x]; 
      }
      __TS0_canBeChanged__ = true;
    }
    if ("TS".equals(_name)) {
      // TS holds the parameter values the family curve is drawn for, so writing into it changes
      // which curves appear on the next redraw.
      double[] TS = (double[]) getValue("TS").getObject();
      int sizeX = TS.length;
      if (sizeX>_model.TS.length) { sizeX = _model.TS.length; } // Prevents ArrayIndexOutOfBounds
      for (int x = 0; x<sizeX; x++) {
        _model.TS[x]=TS[x]; 
      }
      __TS_canBeChanged__ = true;
    }
    if ("T".equals(_name)) {
      _model.T  = getDouble("T");
      __T_canBeChanged__ = true;
    }
    if ("scale".equals(_name)) {
      _model.scale  = getInt("scale");
      __scale_canBeChanged__ = true;
    }
    if ("logscale".equals(_name)) {
      // getBoolean is used only for logscale, the single boolean variable, which the log-scale
      // check box is bound to.
      _model.logscale  = getBoolean("logscale");
      __logscale_canBeChanged__ = true;
    }
    if ("nTshow".equals(_name)) {
      _model.nTshow  = getInt("nTshow");
      __nTshow_canBeChanged__ = true;
    }
    if ("TX".equals(_name)) {
      double[] TX = (double[]) getValue("TX").getObject();
      int sizeX = TX.length;
      if (sizeX>_model.TX.length) { sizeX = _model.TX.length; } // Prevents ArrayIndexOutOfBounds
      for (int x = 0; x<sizeX; x++) {
        _model.TX[x]=TX[x]; 
      }
      __TX_canBeChanged__ = true;
    }
    if ("TY".equals(_name)) {
      double[] TY = (double[]) getValue("TY").getObject();
      int sizeX = TY.length;
      if (sizeX>_model.TY.length) { sizeX = _model.TY.length; } // Prevents ArrayIndexOutOfBounds
      for (int x = 0; x<sizeX; x++) {
        _model.TY[x]=TY[x]; 
      }
      __TY_canBeChanged__ = true;
    }
    if ("TMSG".equals(_name)) {
      // The same bounded copy for a String array; the string references are stored as they are,
      // one per index.
      String[] TMSG = (String[]) getValue("TMSG").getObject();
      int sizeX = TMSG.length;
      if (sizeX>_model.TMSG.length) { sizeX = _model.TMSG.length; } // Prevents ArrayIndexOutOfBounds
      for (int x = 0; x<sizeX; x++) {
        _model.TMSG[x]=TMSG[x]; 
      }
      __TMSG_canBeChanged__ = true;
    }
    if ("xm".equals(_name)) {
      _model.xm  = getDouble("xm");
      __xm_canBeChanged__ = true;
    }
    if ("TXred".equals(_name)) {
      _model.TXred  = getDouble("TXred");
      __TXred_canBeChanged__ = true;
    }
    if ("TYred".equals(_name)) {
      _model.TYred  = getDouble("TYred");
      __TYred_canBeChanged__ = true;
    }
    if ("TMSGred".equals(_name)) {
      _model.TMSGred  = getString("TMSGred");
      __TMSGred_canBeChanged__ = true;
    }
    if ("xmred".equals(_name)) {
      _model.xmred  = getDouble("xmred");
      __xmred_canBeChanged__ = true;
    }
    if ("l_title".equals(_name)) {
      _model.l_title  = getString("l_title");
      __l_title_canBeChanged__ = true;
    }
    if ("l_xtitle".equals(_name)) {
      _model.l_xtitle  = getString("l_xtitle");
      __l_xtitle_canBeChanged__ = true;
    }
    if ("l_ytitle".equals(_name)) {
      _model.l_ytitle  = getString("l_ytitle");
      __l_ytitle_canBeChanged__ = true;
    }
    if ("l_T".equals(_name)) {
      _model.l_T  = getString("l_T");
      __l_T_canBeChanged__ = true;
    }
    if ("l_Tmin".equals(_name)) {
      _model.l_Tmin  = getString("l_Tmin");
      __l_Tmin_canBeChanged__ = true;
    }
    if ("l_Tmax".equals(_name)) {
      _model.l_Tmax  = getString("l_Tmax");
      __l_Tmax_canBeChanged__ = true;
    }
    if ("l_lambda".equals(_name)) {
      _model.l_lambda  = getString("l_lambda");
      __l_lambda_canBeChanged__ = true;
    }
  }

  /**
   * Sends model values out to the widgets. Playing and paused state are always sent first; each
   * model variable is then sent only while its flag is true, so a variable cleared by
   * blockVariable keeps its view value until read(String) or reset sets the flag again.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if (__range_canBeChanged__) {
      setValue("range", _model.range);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if (__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if (__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    if (__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if (__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
    if (__size_canBeChanged__) {
      setValue("size", _model.size);
    }
    if (__label_canBeChanged__) {
      setValue("label", _model.label);
    }
    if (__T1_canBeChanged__) {
      setValue("T1", _model.T1);
    }
    if (__T2_canBeChanged__) {
      setValue("T2", _model.T2);
    }
    if (__nz_canBeChanged__) {
      setValue("nz", _model.nz);
    }
    if (__z_canBeChanged__) {
      // The model's own array object is passed to setValue, the same array that read(String)
      // writes into.
      setValue("z", _model.z);
    }
    if (__h_canBeChanged__) {
      setValue("h", _model.h);
    }
    if (__h4_canBeChanged__) {
      setValue("h4", _model.h4);
    }
    if (__c_canBeChanged__) {
      setValue("c", _model.c);
    }
    if (__eightpihc2_canBeChanged__) {
      setValue("eightpihc2", _model.eightpihc2);
    }
    if (__twohc2_canBeChanged__) {
      setValue("twohc2", _model.twohc2);
    }
    if (__k_canBeChanged__) {
      setValue("k", _model.k);
    }
    if (__cst_canBeChanged__) {
      setValue("cst", _model.cst);
    }
    if (__f6000_canBeChanged__) {
      setValue("f6000", _model.f6000);
    }
    if (__f3000_canBeChanged__) {
      setValue("f3000", _model.f3000);
    }
    if (__f2000_canBeChanged__) {
      setValue("f2000", _model.f2000);
    }
    if (__fT_canBeChanged__) {
      setValue("fT", _model.fT);
    }
    if (__fT2_canBeChanged__) {
      setValue("fT2", _model.fT2);
    }
    if (__rmin_canBeChanged__) {
      setValue("rmin", _model.rmin);
    }
    if (__rmax_canBeChanged__) {
      setValue("rmax", _model.rmax);
    }
    if (__np_canBeChanged__) {
      setValue("np", _model.np);
    }
    if (__Imin_canBeChanged__) {
      setValue("Imin", _model.Imin);
    }
    if (__Imax_canBeChanged__) {
      setValue("Imax", _model.Imax);
    }
    if (__n_canBeChanged__) {
      setValue("n", _model.n);
    }
    if (__TS0_canBeChanged__) {
      setValue("TS0", _model.TS0);
    }
    if (__TS_canBeChanged__) {
      setValue("TS", _model.TS);
    }
    if (__T_canBeChanged__) {
      setValue("T", _model.T);
    }
    if (__scale_canBeChanged__) {
      setValue("scale", _model.scale);
    }
    if (__logscale_canBeChanged__) {
      setValue("logscale", _model.logscale);
    }
    if (__nTshow_canBeChanged__) {
      setValue("nTshow", _model.nTshow);
    }
    if (__TX_canBeChanged__) {
      setValue("TX", _model.TX);
    }
    if (__TY_canBeChanged__) {
      setValue("TY", _model.TY);
    }
    if (__TMSG_canBeChanged__) {
      setValue("TMSG", _model.TMSG);
    }
    if (__xm_canBeChanged__) {
      setValue("xm", _model.xm);
    }
    if (__TXred_canBeChanged__) {
      setValue("TXred", _model.TXred);
    }
    if (__TYred_canBeChanged__) {
      setValue("TYred", _model.TYred);
    }
    if (__TMSGred_canBeChanged__) {
      setValue("TMSGred", _model.TMSGred);
    }
    if (__xmred_canBeChanged__) {
      setValue("xmred", _model.xmred);
    }
    if (__l_title_canBeChanged__) {
      setValue("l_title", _model.l_title);
    }
    if (__l_xtitle_canBeChanged__) {
      setValue("l_xtitle", _model.l_xtitle);
    }
    if (__l_ytitle_canBeChanged__) {
      setValue("l_ytitle", _model.l_ytitle);
    }
    if (__l_T_canBeChanged__) {
      setValue("l_T", _model.l_T);
    }
    if (__l_Tmin_canBeChanged__) {
      setValue("l_Tmin", _model.l_Tmin);
    }
    if (__l_Tmax_canBeChanged__) {
      setValue("l_Tmax", _model.l_Tmax);
    }
    if (__l_lambda_canBeChanged__) {
      setValue("l_lambda", _model.l_lambda);
    }
  }

  /**
   * Clears the flag for one variable so propagateValues stops sending it; the flag stays false
   * until read(String) receives that same name or reset sets all flags true. A name with no
   * matching flag does nothing.
   */
  public void blockVariable(String varName) {
    if ("range".equals(varName)) __range_canBeChanged__ = false;
    if ("xmin".equals(varName)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(varName)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(varName)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(varName)) __ymax_canBeChanged__ = false;
    if ("t".equals(varName)) __t_canBeChanged__ = false;
    if ("dt".equals(varName)) __dt_canBeChanged__ = false;
    if ("size".equals(varName)) __size_canBeChanged__ = false;
    if ("label".equals(varName)) __label_canBeChanged__ = false;
    if ("T1".equals(varName)) __T1_canBeChanged__ = false;
    if ("T2".equals(varName)) __T2_canBeChanged__ = false;
    if ("nz".equals(varName)) __nz_canBeChanged__ = false;
    if ("z".equals(varName)) __z_canBeChanged__ = false;
    if ("h".equals(varName)) __h_canBeChanged__ = false;
    if ("h4".equals(varName)) __h4_canBeChanged__ = false;
    if ("c".equals(varName)) __c_canBeChanged__ = false;
    if ("eightpihc2".equals(varName)) __eightpihc2_canBeChanged__ = false;
    if ("twohc2".equals(varName)) __twohc2_canBeChanged__ = false;
    if ("k".equals(varName)) __k_canBeChanged__ = false;
    if ("cst".equals(varName)) __cst_canBeChanged__ = false;
    if ("f6000".equals(varName)) __f6000_canBeChanged__ = false;
    if ("f3000".equals(varName)) __f3000_canBeChanged__ = false;
    if ("f2000".equals(varName)) __f2000_canBeChanged__ = false;
    if ("fT".equals(varName)) __fT_canBeChanged__ = false;
    if ("fT2".equals(varName)) __fT2_canBeChanged__ = false;
    if ("rmin".equals(varName)) __rmin_canBeChanged__ = false;
    if ("rmax".equals(varName)) __rmax_canBeChanged__ = false;
    if ("np".equals(varName)) __np_canBeChanged__ = false;
    if ("Imin".equals(varName)) __Imin_canBeChanged__ = false;
    if ("Imax".equals(varName)) __Imax_canBeChanged__ = false;
    if ("n".equals(varName)) __n_canBeChanged__ = false;
    if ("TS0".equals(varName)) __TS0_canBeChanged__ = false;
    if ("TS".equals(varName)) __TS_canBeChanged__ = false;
    if ("T".equals(varName)) __T_canBeChanged__ = false;
    if ("scale".equals(varName)) __scale_canBeChanged__ = false;
    if ("logscale".equals(varName)) __logscale_canBeChanged__ = false;
    if ("nTshow".equals(varName)) __nTshow_canBeChanged__ = false;
    if ("TX".equals(varName)) __TX_canBeChanged__ = false;
    if ("TY".equals(varName)) __TY_canBeChanged__ = false;
    if ("TMSG".equals(varName)) __TMSG_canBeChanged__ = false;
    if ("xm".equals(varName)) __xm_canBeChanged__ = false;
    if ("TXred".equals(varName)) __TXred_canBeChanged__ = false;
    if ("TYred".equals(varName)) __TYred_canBeChanged__ = false;
    if ("TMSGred".equals(varName)) __TMSGred_canBeChanged__ = false;
    if ("xmred".equals(varName)) __xmred_canBeChanged__ = false;
    if ("l_title".equals(varName)) __l_title_canBeChanged__ = false;
    if ("l_xtitle".equals(varName)) __l_xtitle_canBeChanged__ = false;
    if ("l_ytitle".equals(varName)) __l_ytitle_canBeChanged__ = false;
    if ("l_T".equals(varName)) __l_T_canBeChanged__ = false;
    if ("l_Tmin".equals(varName)) __l_Tmin_canBeChanged__ = false;
    if ("l_Tmax".equals(varName)) __l_Tmax_canBeChanged__ = false;
    if ("l_lambda".equals(varName)) __l_lambda_canBeChanged__ = false;
  }

  // These variables reflect whether  a variable has been updated in the view and needs propagation
  private boolean 
    __range_canBeChanged__ = true,
    __xmin_canBeChanged__ = true,
    __xmax_canBeChanged__ = true,
    __ymin_canBeChanged__ = true,
    __ymax_canBeChanged__ = true,
    __t_canBeChanged__ = true,
    __dt_canBeChanged__ = true,
    __size_canBeChanged__ = true,
    __label_canBeChanged__ = true,
    __T1_canBeChanged__ = true,
    __T2_canBeChanged__ = true,
    __nz_canBeChanged__ = true,
    __z_canBeChanged__ = true,
    __h_canBeChanged__ = true,
    __h4_canBeChanged__ = true,
    __c_canBeChanged__ = true,
    __eightpihc2_canBeChanged__ = true,
    __twohc2_canBeChanged__ = true,
    __k_canBeChanged__ = true,
    __cst_canBeChanged__ = true,
    __f6000_canBeChanged__ = true,
    __f3000_canBeChanged__ = true,
    __f2000_canBeChanged__ = true,
    __fT_canBeChanged__ = true,
    __fT2_canBeChanged__ = true,
    __rmin_canBeChanged__ = true,
    __rmax_canBeChanged__ = true,
    __np_canBeChanged__ = true,
    __Imin_canBeChanged__ = true,
    __Imax_canBeChanged__ = true,
    __n_canBeChanged__ = true,
    __TS0_canBeChanged__ = true,
    __TS_canBeChanged__ = true,
    __T_canBeChanged__ = true,
    __scale_canBeChanged__ = true,
    __logscale_canBeChanged__ = true,
    __nTshow_canBeChanged__ = true,
    __TX_canBeChanged__ = true,
    __TY_canBeChanged__ = true,
    __TMSG_canBeChanged__ = true,
    __xm_canBeChanged__ = true,
    __TXred_canBeChanged__ = true,
    __TYred_canBeChanged__ = true,
    __TMSGred_canBeChanged__ = true,
    __xmred_canBeChanged__ = true,
    __l_title_canBeChanged__ = true,
    __l_xtitle_canBeChanged__ = true,
    __l_ytitle_canBeChanged__ = true,
    __l_T_canBeChanged__ = true,
    __l_Tmin_canBeChanged__ = true,
    __l_Tmax_canBeChanged__ = true,
    __l_lambda_canBeChanged__ = true;

  // --------------------------
  // Private methods
  // --------------------------


  private void createControl() {
    // An invisible 100x100 frame is added before the visible window; the name is used as it stands
    // and nothing in the shown code refers to it again.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100")
        ;
    // Main window in border layout: the plot takes the centre and the control panel the south
    // edge; its title and size pass through translateString, with the quoted text as the default.
    spectrumFrame = (Component) addElement(new ControlFrame(), "spectrumFrame")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.spectrumFrame.title", "\"Blackbody Radiation\"")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "0,0").setProperty("size", _simulation.translateString("View.spectrumFrame.size", "\"791,474\"")).getObject()
        ;
    // The x axis is not autoscaled and is bound to the model variables rmin and rmax, so moving
    // the rmax slider rescales it, while the y axis is autoscaled; the y-axis type is given by the
    // name scale, the same name as the model's int field.
    PlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "PlottingPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "spectrumFrame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "true").setProperty("minimumX", "rmin").setProperty("maximumX", "rmax").setProperty("minimumY", "0").setProperty("maximumY", "1.2").setProperty("title", _simulation.translateString("View.PlottingPanel.title", "\"Spectrum\"")).setProperty("axesType", "Cartesian1").setProperty("titleX", _simulation.translateString("View.PlottingPanel.titleX", "\"$\\lamda$  wavelength nm\"")).setProperty("xaxisType", "LINEAR").setProperty("majorTicksX", "true").setProperty("titleY", _simulation.translateString("View.PlottingPanel.titleY", "\"Intensity W.e^{-5} /(m^{2}nm)\"")).setProperty("yaxisType", "scale").setProperty("showCoordinates", "true").getObject()
        ;
    // Draws the grid z as colour in SPECTRUM mode over a fixed x range of 400 to 700 and a y range
    // from 0 up to the model's Imax, using nz levels; z is autoscaled, so the 0 and 1 limits give
    // way to the data.
    InterpolatedPlot = (Plot2DWrapper) addElement(new ControlZInterpolatedPlot(), "InterpolatedPlot")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel").setProperty("z", "z").setProperty("autoscaleZ", "true").setProperty("minimumZ", "0").setProperty("maximumZ", "1").setProperty("minimumX", "400").setProperty("maximumX", "700").setProperty("minimumY", "0").setProperty("maximumY", "Imax").setProperty("levels", "nz").setProperty("colormode", "SPECTRUM").setProperty("showgrid", "false").getObject()
        ;
    // A single red label placed at (TXred, TYred) with the text from TMSGred; whether it shows is
    // decided each time by a model method.
    text = (ElementText) addElement(new ControlText2D(), "text")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel").setProperty("x", "TXred").setProperty("y", "TYred").setProperty("pixelSize", "true").setProperty("visible", "%_model._method_for_text_visible()%").setProperty("text", _simulation.translateString("View.text.text", "%TMSGred%")).setProperty("elementposition", "SOUTH").setProperty("lineColor", "RED").setProperty("fillColor", "RED").getObject()
        ;
    // Plots the expression held in the model's fT over r from rmin to rmax using np points, drawn
    // red and 2 pixels wide; the curve is not enabled for interaction, so it cannot be dragged.
    redcurve = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "redcurve")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel").setProperty("points", "np").setProperty("min", "rmin").setProperty("max", "rmax").setProperty("variable", "r").setProperty("functionx", "r").setProperty("functiony", "%fT%").setProperty("javaSyntax", "true").setProperty("color", "red").setProperty("stroke", "2").setProperty("enabled", "false").getObject()
        ;
    // Same expression as redcurve, but evaluated once for each value in TS, with that value taking
    // the place of T, which draws one curve per temperature in the array.
    family = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "family")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel").setProperty("points", "np").setProperty("min", "rmin").setProperty("max", "rmax").setProperty("variable", "r").setProperty("functionx", "r").setProperty("functiony", "%fT%").setProperty("javaSyntax", "true").setProperty("parameterName", "T").setProperty("parameterValues", "TS").setProperty("visible", "true").setProperty("enabled", "false").getObject()
        ;
    // Shows nTshow labels, the i-th one at (TX[i], TY[i]) with text TMSG[i], so the three arrays
    // need at least nTshow entries each.
    textSet2 = (Set) addElement(new ControlTextSet2D(), "textSet2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel").setProperty("numberOfElements", "nTshow").setProperty("x", "TX").setProperty("y", "TY").setProperty("pixelSize", "true").setProperty("visible", "%_model._method_for_textSet2_visible()%").setProperty("text", _simulation.translateString("View.textSet2.text", "%TMSG%")).setProperty("elementposition", "SOUTH").getObject()
        ;
    // Holds the sliders in its centre and the check box and button in its east part, under the
    // plot.
    controlPanel = (JPanel) addElement(new ControlPanel(), "controlPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "spectrumFrame").setProperty("layout", "border").setProperty("borderType", "LOWERED_ETCHED").getObject()
        ;
    // One row of four columns; the sliders fill them in the order they are added below.
    sliderPanel = (JPanel) addElement(new ControlPanel(), "sliderPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "controlPanel").setProperty("layout", "GRID:1,4,0,0").getObject()
        ;
    // Sets the lower temperature limit T1 between 100 and 2000; a model method runs while it is
    // dragged.
    sliderT1 = (JSliderDouble) addElement(new ControlSlider(), "sliderT1")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "sliderPanel").setProperty("variable", "T1").setProperty("minimum", "100.0").setProperty("maximum", "2000.").setProperty("format", _simulation.translateString("View.sliderT1.format", "\"Tmin=0 K\"")).setProperty("dragaction", "_model._method_for_sliderT1_dragaction()").getObject()
        ;
    // Its bounds are the variables T1 and T2, so this slider's range follows the other two
    // sliders; dragging it sets the model's T and calls a model method.
    SliderT = (JSliderDouble) addElement(new ControlSlider(), "SliderT")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "sliderPanel").setProperty("variable", "T").setProperty("minimum", "T1").setProperty("maximum", "T2").setProperty("format", _simulation.translateString("View.SliderT.format", "\"T= 0000 K\"")).setProperty("closest", "true").setProperty("dragaction", "_model._method_for_SliderT_dragaction()").setProperty("foreground", "RED").getObject()
        ;
    // Its minimum comes from a model method that is evaluated again on updates, and its maximum is
    // fixed at 10000.
    sliderT2 = (JSliderDouble) addElement(new ControlSlider(), "sliderT2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "sliderPanel").setProperty("variable", "T2").setProperty("minimum", "%_model._method_for_sliderT2_minimum()%").setProperty("maximum", "10000").setProperty("format", _simulation.translateString("View.sliderT2.format", "\"Tmax=0 K\"")).setProperty("dragaction", "_model._method_for_sliderT2_dragaction()").getObject()
        ;
    // Bound to rmax, which is also the plot's maximum x and the end point of both curves, so this
    // one slider changes the wavelength range of all three; it has no drag action.
    SliderRMAX = (JSliderDouble) addElement(new ControlSlider(), "SliderRMAX")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "sliderPanel").setProperty("variable", "rmax").setProperty("minimum", "0").setProperty("maximum", "3000").setProperty("format", _simulation.translateString("View.SliderRMAX.format", "\"$\\lamda$_max = 000 nm\"")).setProperty("closest", "true").getObject()
        ;
    // Two rows in one column: the log-scale check box on top, then the button panel, in the order
    // they are added.
    checkPanel = (JPanel) addElement(new ControlPanel(), "checkPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "controlPanel").setProperty("layout", "GRID:2,1,0,0").getObject()
        ;
    // Toggles the model's logscale and then calls a model method for the change.
    checkBoxMenuItemlogscale = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(), "checkBoxMenuItemlogscale")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "checkPanel").setProperty("variable", "logscale").setProperty("text", _simulation.translateString("View.checkBoxMenuItemlogscale.text", "\"Log scale\"")).setProperty("action", "_model._method_for_checkBoxMenuItemlogscale_action()").getObject()
        ;
    buttonPanel = (JPanel) addElement(new ControlPanel(), "buttonPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "checkPanel").setProperty("layout", "FLOW:center,0,0").getObject()
        ;
    // Reset button shown as an image at 60 by 23 pixels; a click calls a model method.
    button = (JButton) addElement(new ControlButton(), "button")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonPanel").setProperty("image", _simulation.translateString("View.button.image", "\"/org/opensourcephysics/resources/controls/images/reset.gif\"")).setProperty("action", "_model._method_for_button_action()").setProperty("size", _simulation.translateString("View.button.size", "\"60,23\"")).setProperty("tooltip", _simulation.translateString("View.button.tooltip", "\"reset\"")).getObject()
        ;
    
  }

  /**
   * Re-applies only the fixed properties; those bound to model variables, such as minimumX, points
   * or parameterValues, are left for the next update to refresh. Every flag is then set true and
   * super.reset() is called last, once the flags are set.
   */
  public void reset() {
    getElement("spectrumFrame")
      .setProperty("title", _simulation.translateString("View.spectrumFrame.title", "\"Blackbody Radiation\"")).setProperty("visible", "true");
    getElement("PlottingPanel")
      .setProperty("autoscaleX", "false").setProperty("autoscaleY", "true").setProperty("minimumY", "0").setProperty("maximumY", "1.2").setProperty("title", _simulation.translateString("View.PlottingPanel.title", "\"Spectrum\"")).setProperty("axesType", "Cartesian1").setProperty("titleX", _simulation.translateString("View.PlottingPanel.titleX", "\"$\\lamda$  wavelength nm\"")).setProperty("xaxisType", "LINEAR").setProperty("majorTicksX", "true").setProperty("titleY", _simulation.translateString("View.PlottingPanel.titleY", "\"Intensity W.e^{-5} /(m^{2}nm)\"")).setProperty("showCoordinates", "true");
    getElement("InterpolatedPlot")
      .setProperty("autoscaleZ", "true").setProperty("minimumZ", "0").setProperty("maximumZ", "1").setProperty("minimumX", "400").setProperty("maximumX", "700").setProperty("minimumY", "0").setProperty("colormode", "SPECTRUM").setProperty("showgrid", "false");
    getElement("text")
      .setProperty("pixelSize", "true").setProperty("elementposition", "SOUTH").setProperty("lineColor", "RED").setProperty("fillColor", "RED");
    getElement("redcurve")
      .setProperty("variable", "r").setProperty("functionx", "r").setProperty("javaSyntax", "true").setProperty("color", "red").setProperty("stroke", "2").setProperty("enabled", "false");
    getElement("family")
      .setProperty("variable", "r").setProperty("functionx", "r").setProperty("javaSyntax", "true").setProperty("parameterName", "T").setProperty("visible", "true").setProperty("enabled", "false");
    getElement("textSet2")
      .setProperty("pixelSize", "true").setProperty("elementposition", "SOUTH");
    getElement("controlPanel")
      .setProperty("borderType", "LOWERED_ETCHED");
    // No fixed property besides its parent and layout needs re-applying, so the element is only
    // looked up.
    getElement("sliderPanel")
      ;
    getElement("sliderT1")
      .setProperty("minimum", "100.0").setProperty("maximum", "2000.").setProperty("format", _simulation.translateString("View.sliderT1.format", "\"Tmin=0 K\""));
    getElement("SliderT")
      .setProperty("format", _simulation.translateString("View.SliderT.format", "\"T= 0000 K\"")).setProperty("closest", "true").setProperty("foreground", "RED");
    getElement("sliderT2")
      .setProperty("maximum", "10000").setProperty("format", _simulation.translateString("View.sliderT2.format", "\"Tmax=0 K\""));
    getElement("SliderRMAX")
      .setProperty("minimum", "0").setProperty("maximum", "3000").setProperty("format", _simulation.translateString("View.SliderRMAX.format", "\"$\\lamda$_max = 000 nm\"")).setProperty("closest", "true");
    getElement("checkPanel")
      ;
    getElement("checkBoxMenuItemlogscale")
      .setProperty("text", _simulation.translateString("View.checkBoxMenuItemlogscale.text", "\"Log scale\""));
    getElement("buttonPanel")
      ;
    getElement("button")
      .setProperty("image", _simulation.translateString("View.button.image", "\"/org/opensourcephysics/resources/controls/images/reset.gif\"")).setProperty("size", _simulation.translateString("View.button.size", "\"60,23\"")).setProperty("tooltip", _simulation.translateString("View.button.tooltip", "\"reset\""));
    
    // Setting each flag true undoes any earlier blockVariable call, so the next propagateValues
    // sends every model variable again.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __label_canBeChanged__ = true;
    __T1_canBeChanged__ = true;
    __T2_canBeChanged__ = true;
    __nz_canBeChanged__ = true;
    __z_canBeChanged__ = true;
    __h_canBeChanged__ = true;
    __h4_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __eightpihc2_canBeChanged__ = true;
    __twohc2_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __cst_canBeChanged__ = true;
    __f6000_canBeChanged__ = true;
    __f3000_canBeChanged__ = true;
    __f2000_canBeChanged__ = true;
    __fT_canBeChanged__ = true;
    __fT2_canBeChanged__ = true;
    __rmin_canBeChanged__ = true;
    __rmax_canBeChanged__ = true;
    __np_canBeChanged__ = true;
    __Imin_canBeChanged__ = true;
    __Imax_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __TS0_canBeChanged__ = true;
    __TS_canBeChanged__ = true;
    __T_canBeChanged__ = true;
    __scale_canBeChanged__ = true;
    __logscale_canBeChanged__ = true;
    __nTshow_canBeChanged__ = true;
    __TX_canBeChanged__ = true;
    __TY_canBeChanged__ = true;
    __TMSG_canBeChanged__ = true;
    __xm_canBeChanged__ = true;
    __TXred_canBeChanged__ = true;
    __TYred_canBeChanged__ = true;
    __TMSGred_canBeChanged__ = true;
    __xmred_canBeChanged__ = true;
    __l_title_canBeChanged__ = true;
    __l_xtitle_canBeChanged__ = true;
    __l_ytitle_canBeChanged__ = true;
    __l_T_canBeChanged__ = true;
    __l_Tmin_canBeChanged__ = true;
    __l_Tmax_canBeChanged__ = true;
    __l_lambda_canBeChanged__ = true;
    // The parent's reset runs only after the widget properties and flags have been restored.
    super.reset();
  }

}
