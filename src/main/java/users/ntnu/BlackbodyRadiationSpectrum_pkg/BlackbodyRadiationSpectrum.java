/*
 * Holds the state and physics of a blackbody spectrum display. The state covers physical
 * constants, a temperature range T1..T2 sampled at n temperatures, and one selectable temperature
 * T. Static methods parse launch arguments, set search paths and register the description page in
 * a class-wide map. Constructors then build the simulation, which creates the view and resets the
 * model. A reset restores the defaults and allocates the arrays, then initialization fills z and
 * calls changeRange, which derives each sample's peak wavelength, label and height, plus the plot
 * ceiling Imax. Slider handlers call changeRange and then _initialize so the view picks up the new
 * values.
 */
package users.ntnu.BlackbodyRadiationSpectrum_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class BlackbodyRadiationSpectrum extends Model {
	public BlackbodyRadiationSpectrumSimulation _simulation = null;
	public BlackbodyRadiationSpectrumView _view = null;
	public BlackbodyRadiationSpectrum _model = this;
	/**
	 * Maps a resource name to its pages, one per locale; it is created in the static block further
	 * down, when the class loads.
	 */
	private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap;

	/**
	 * Creates the set for a new resource name on first use; a language code with no LocaleItem
	 * adds nothing.
	 */
	public static void _addHtmlPageInfo(String resourceName, String languageCode, String pageName, String url)
	{
		Set<HtmlPageInfo> htmlSet = __htmlPagesMap.get(resourceName);
		if (htmlSet == null) {
			htmlSet = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(resourceName, htmlSet);
		}
		LocaleItem lItem = LocaleItem.getLocaleItem(languageCode);
		if (lItem != null) htmlSet.add(new HtmlPageInfo(lItem,pageName,url));
	}

	/**
	 * Returns the page whose locale equals the one asked for; failing that, one marked as default
	 * (the last met in hash order); null if the resource or any match is missing.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String resourceName, LocaleItem locale)
	{
		Set<HtmlPageInfo> htmlSet = __htmlPagesMap.get(resourceName);
		if (htmlSet == null) return null;
		HtmlPageInfo defaultItem = null;
		for (HtmlPageInfo info : htmlSet) {
			if (info.getLocaleItem().isDefaultItem()) defaultItem = info;
			if (info.getLocaleItem().equals(locale)) return info;
		}
		return defaultItem;
	}

	public HtmlPageInfo _getHtmlPageInfo(String resourceName, LocaleItem locale)
	{
		return _getHtmlPageClassInfo(resourceName,locale);
	}

	public static String _getEjsModel() { return "/users/ntnu/BlackbodyRadiationSpectrum.xml"; }
	public static String _getModelDirectory() { return "users/ntnu/"; }
	public static Dimension _getEjsAppletDimension() { return new Dimension(791, 496); }
	public static Set<String> _getEjsResources() {
		Set<String> _res = new HashSet<String>();
		_res.add("/users/ntnu/BlackbodyRadiationSpectrum/blackbodyradiation.gif");
		_res.add("/users/ntnu/BlackbodyRadiationSpectrum/BlackbodyRadiationSpectrum.html");
		_res.add("/users/ntnu/BlackbodyRadiationSpectrum/BlackbodyRadiationSpectrum.html");
		return _res;
	}

	/**
	 * "-_lookAndFeel" takes the following argument as its value; the decorate flags only matter
	 * when a look and feel is given. The method returns true once setup is done.
	 */
	public static boolean _common_initialization(String[] _args) {
		String lookAndFeel = null;
		boolean decorateWindows = true;
		if (_args != null) {
			for (int i = 0; i < _args.length; i++) {
				if (_args[i].equals("-_lookAndFeel")) {
					i++;
					lookAndFeel = _args[i];
				}
				else if (_args[i].equals("-_decorateWindows")) decorateWindows = true;
				else if (_args[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
			}
		}
		if (lookAndFeel != null) OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel);
		ResourceLoader.addSearchPath("users/ntnu/");
		boolean _pathSet = false;
		try { // Running from the launcher
			// Lookups of missing properties return null and the comparison is false; the catch
			// absorbs security exceptions.
			if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
		} catch (Exception exc) {}
		try { // Running under EJS
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("/Users/someone/Documents/EJS_5.0 beta/bin/config/");
				_pathSet = true;
			}
		} catch (Exception exc) { _pathSet = false; }
		try { // Screen in which to display the windows
			// A missing or non-numeric "screen" property throws inside parseInt and is ignored, so
			// the default screen stays.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch (Exception exc) {}
		// Runs only when the EJS branch above did not set the path, so the library path is set
		// exactly once either way.
		if (!_pathSet) Simulation.setPathToLibrary("/Users/someone/Documents/EJS_5.0 beta/bin/config/");
		_addHtmlPageInfo("Blackbody Radiation Spectrum","_default_","Blackbody Radiation Spectrum","/users/ntnu/BlackbodyRadiationSpectrum/BlackbodyRadiationSpectrum.html");
		return true;
	}

	public static void main(String[] _args) {
		if (!_common_initialization(_args)) {
			if (OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new BlackbodyRadiationSpectrum(_args);
	}

	public static JComponent getModelPane(String[] _args, JFrame _parentFrame) {
		if (!_common_initialization(_args)) return null;
		// Builds a top-level model bound to the caller's frame and returns only the panel of its
		// "spectrumFrame" window for embedding.
		BlackbodyRadiationSpectrum __theModel = new BlackbodyRadiationSpectrum("spectrumFrame",_parentFrame,null,null,_args,true);
		return (JComponent) __theModel._getView().getComponent("spectrumFrame");
	}

	//------------------------------------------------------------------------------------------------

	public BlackbodyRadiationSpectrum()	{ this(null,null,null,null,null,false); }
	public BlackbodyRadiationSpectrum(String[] _arguments) { this(null,null,null,null,_arguments,true); }

	public BlackbodyRadiationSpectrum(
		String _windowName,
		Frame _frame,
		URL _codeBase,
		LauncherApplet _applet,
		String[] _arguments,
		boolean _isTop)
	{
		// Windows stay hidden while the simulation and view are built and are released at the end
		// of construction.
		ControlWindow.setKeepHidden(true);
		__theArguments = _arguments;
		__theApplet = _applet;
		/** Change decimal char for compatibility with Europe. */
		NumberFormat _formatter = NumberFormat.getInstance();
		// Under a locale whose decimal separator is not '.', such as ',', the JVM-wide FORMAT
		// default becomes ROOT so that numbers are written with '.'.
		if (_formatter instanceof DecimalFormat && ((DecimalFormat) _formatter).getDecimalFormatSymbols().getDecimalSeparator() != '.') {
			Locale.setDefault(Locale.Category.FORMAT, Locale.ROOT);
		}
		// The simulation sets _view on this model and runs a reset before returning.
		_simulation = new BlackbodyRadiationSpectrumSimulation(this,_windowName,_frame,_codeBase,_isTop);
		_simulation.processArguments(_arguments);
		ControlWindow.setKeepHidden(false);
	}

	public String _getClassEjsModel()        { return BlackbodyRadiationSpectrum._getEjsModel(); }
	public Set<String> _getClassEjsResources()     { return _getEjsResources(); }
	public String _getClassModelDirectory()        { return BlackbodyRadiationSpectrum._getModelDirectory(); }
	public View    _getView(){ return _view; }
	public Simulation _getSimulation(){ return _simulation; }

	public int  _getPreferredStepsPerDisplay(){ return 1; }

	public void _resetModel() {

		/** Initial values for parameters */
			range = 200.0;
			// With range 200 the axes run from -100 to 100 and size is 5.
			xmin = -range / 2.0;
			xmax = range / 2.0;
			ymin = -range / 2.0;
			ymax = range / 2.0;
			t = 0.0;
			dt = 0.05;
			size = range / 40.0;
			label = "play";
			T1 = 1000.0;
			T2 = 6000.0;
			nz = 16;
	{
		int ARRAY_SIZE_T = 2;
		// z gets nz rows of two values; _initialization1 fills exactly nz rows, so both must use
		// the same nz.
		int ARRAY_SIZE_L = nz;
		z = new double[ARRAY_SIZE_L][ARRAY_SIZE_T];
        for(int i = 0; i < ARRAY_SIZE_L; i++){
			for(int j = 0; j < ARRAY_SIZE_T; j++){
				z[i][j] = 0.0;
			}
		}
	} 	
			h = 6.626068E-34;
			h4 = (8*h)*1E57;
			c = 2.99792458E08;
			// Example: h·c² ≈ 5.955e-17, times 8π ≈ 1.497e-15, times 1e40 ≈ 1.497e25.
			eightpihc2 = ((8*Math.PI)*h*c*c)*1E40;
			twohc2 = ((8*Math.PI)*h*c*c)*1E40;
			k = 1.38E-23;
			// The 1e-9 puts wavelength in nanometres: cst ≈ 1.439e7, so at r = 500 nm and T = 6000
			// K the exponent cst/(r·T) is about 4.80.
			cst = (h*c)/(k*0.000000001);
			f6000 = "h4/((Math.exp(cst/(r*6000))-1)*(r*r*r))";
			f3000 = "h4/((Math.exp(cst/(r*3000))-1)*(r*r*r))";
			f2000 = "h4/((Math.exp(cst/(r*2000))-1)*(r*r*r))";
			fT = "twohc2/((Math.exp(cst/(r*T))-1)*(r*r*r*r*r))";
			// Appends "/Imax" to the expression text; nothing here evaluates these strings.
			fT2 = fT+"/Imax";
			rmin = 100.0;
			rmax = 3000.0;
			np = 1000;
			Imin = 1.E-50;
			Imax = 200.0;
			n = 10;
	{
		int ARRAY_SIZE_L = 7;
		TS0 = new double[ARRAY_SIZE_L];
		TS0[0] = 0.5;
		TS0[1] = 1.0;
		TS0[2] = 2.0;
		TS0[3] = 3.0;
		TS0[4] = 4.0;
		TS0[5] = 5.0;
		TS0[6] = 6.0;
	} 	
	{
		// TS, TX, TY and TMSG are sized from n at reset time, and changeRange indexes them up to
		// n-1.
		int ARRAY_SIZE_L = n;
		TS = new double[ARRAY_SIZE_L];
        for(int i = 0; i < ARRAY_SIZE_L; i++){
			TS[i] = 0.0;
		}
	} 	
			T = 4000.0;
			scale = 0;
			logscale = false;
			nTshow = 5;
	{
		int ARRAY_SIZE_L = n;
		TX = new double[ARRAY_SIZE_L];
        for(int i = 0; i < ARRAY_SIZE_L; i++){
			TX[i] = 0.0;
		}
	} 	
	{
		int ARRAY_SIZE_L = n;
		TY = new double[ARRAY_SIZE_L];
        for(int i = 0; i < ARRAY_SIZE_L; i++){
			TY[i] = 0.0;
		}
	} 	
	{
		int ARRAY_SIZE_L = n;
		TMSG = new String[ARRAY_SIZE_L];
        for(int i = 0; i < ARRAY_SIZE_L; i++){
			TMSG[i] = null;
		}
	} 	
			l_title = "$\theta$";
			l_T = "T=0.0 K";
			l_Tmin = "Tmin=0. K";
			l_Tmax = "Tmax=0. K";
			l_lambda = "xmax=0. A";

	}

	public void _initializeSolvers()
	{
	}

	public void _initializeModel()
	{
		// The flag is cleared first so that a stop set during initialization skips the solver
		// step.
		__shouldBreak = false;
		if (_isEnabled_initialization1) _initialization1(); // User-specified initialization for this page
		if (__shouldBreak) return;
		_initializeSolvers(); // Initialize the solvers
	}

	public void _automaticResetSolvers()
	{
	}

	public void _resetSolvers()
	{
	}

	public void _stepModel()
	{
		__shouldBreak = false;
	}

	public void _updateModel()
	{
		__shouldBreak = false;
	}

	public void _freeMemory()
	{
		// The simulation is marked ended before the arrays it reads are dropped.
		getSimulation().setEnded();
		z = null;
		TS0 = null;
		TS = null;
		TX = null;
		TY = null;
		TMSG = null;
		System.gc();
	}

	/** Custom code, variable declarations, and methods */
	/** Variables can be accessed using "_model.variablename" where variablename is the name of the variable to access.
	 * Methods can be called using "_model.methodname()" where methodname is the name of the method to call in the model.
	 */

	/** Variable declarations */

	public double range = 200.0; // variable
	public double xmin = -range / 2.0; // variable
	public double xmax = range / 2.0; // variable
	public double ymin = -range / 2.0; // variable
	public double ymax = range / 2.0; // variable
	public double t = 0.0; // variable
	public double dt = 0.05; // variable
	public double size = range / 40.0; // variable
	public String label = "play"; // variable
	public double T1 = 1000.0; // variable
	public double T2 = 6000.0; // variable
	public int nz = 16; // variable
	public double[][] z; // variable
	public double h = 6.626068E-34; // variable
	public double h4 = (8*h)*1E57; // variable
	public double c = 2.99792458E08; // variable
	public double eightpihc2 = ((8*Math.PI)*h*c*c)*1E40; // variable
	public double twohc2 = ((8*Math.PI)*h*c*c)*1E40; // variable
	public double k = 1.38E-23; // variable
	public double cst = (h*c)/(k*0.000000001); // variable
	public String f6000 = "h4/((Math.exp(cst/(r*6000))-1)*(r*r*r))"; // variable
	public String f3000 = "h4/((Math.exp(cst/(r*3000))-1)*(r*r*r))"; // variable
	public String f2000 = "h4/((Math.exp(cst/(r*2000))-1)*(r*r*r))"; // variable
	public String fT = "twohc2/((Math.exp(cst/(r*T))-1)*(r*r*r*r*r))"; // variable
	public String fT2 = fT+"/Imax"; // variable
	public double rmin = 100.0; // variable
	public double rmax = 3000.0; // variable
	public int np = 1000; // variable
	public double Imin = 1.E-50; // variable
	public double Imax = 200.0; // variable
	public int n = 10; // variable
	public double[] TS0; // variable
	public double[] TS; // variable
	public double T = 4000.0; // variable
	public int scale = 0; // variable
	public boolean logscale = false; // variable
	public int nTshow = 5; // variable
	public double[] TX; // variable
	public double[] TY; // variable
	public String[] TMSG; // variable
	public double xm; // variable
	public double TXred; // variable
	public double TYred; // variable
	public String TMSGred = ""; // variable
	public double xmred; // variable
	public String l_title = "$\theta$"; // variable
	public String l_xtitle = ""; // variable
	public String l_ytitle = ""; // variable
	public String l_T = "T=0.0 K"; // variable
	public String l_Tmin = "Tmin=0. K"; // variable
	public String l_Tmax = "Tmax=0. K"; // variable
	public String l_lambda = "xmax=0. A"; // variable

	/* Custom methods to respond to page events. */
	private boolean _isEnabled_initialization1 = true;
	/**
	 * Only "Init Page" is known; any other name leaves the flag unchanged and prints a warning.
	 */
	public void _setPageEnabled(String _pageName, boolean _enabled) {
		boolean _found = false;
		if ("Init Page".equals(_pageName)) {
			_found=true;
			_isEnabled_initialization1 = _enabled;
		}
		if(!_found) System.out.println("_setPageEnabled() warning. Page not found: " + _pageName);
	}

	/**
	 * Needs z allocated by _resetModel; with nz = 16, dz = 0.0625 and row 15 holds 0.9375 in both
	 * columns.
	 */
	public void _initialization1() { // User-specified initialization to apply to this page
		double dz=1.0/nz;
		for (int i = 0; i <nz;i++){
		z[i][0]=z[i][1]=i*dz;}
		changeRange();
	}

	/* Custom methods. */
	public void zh_tw(){
			l_title = "???????g";
			l_xtitle = "?i??(?????J) 4000-7000???????????i??????";
			l_ytitle = "?????j??";
			l_T="????=0.0K";
			l_Tmin="???u?C??=0. K";
			l_Tmax="??????=0. K";
			l_lambda = "?i?????j= 0 ?J";
			_initialize();
	}

	public void init(String l){
			// Only "zh_tw" has an effect; l must not be null.
			if(l.equals("zh_tw"))zh_tw();

	}
	/**
	 * Scratch values shared by changeRange: the temperature step, and the intensity, wavelength
	 * and wavelength step of the scan.
	 */
	double dT=0.0;
	double I,r,dr;

	static {
		__translatorUtil = new TranslatorResourceUtil("users.ntnu.BlackbodyRadiationSpectrum_pkg.BlackbodyRadiationSpectrum");
		__htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
	}
	
	// Method for changing the range of Temperature and initialize other variables
	public void changeRange(){
		// Needs n of at least 2. With defaults dT = 5000/9 ≈ 555.6, so TS runs down from 6000 K at
		// index 0 to 1000 K at index 9.
		dT=((T2-T1)/(n-1));	
		for (int i = 0;i<n;i++){
			TS[i]=(T2-i*dT);
			// Wien peak in nm: at 6000 K, hc/(4.97·k·T) ≈ 4.83e-7 m, which is 482.7 nm.
			xm = (h*c)/(4.97*k*TS[i])*1.0E09; //Wien constant
			TX[i]=xm;
            // The marker for T is recomputed in every pass and uses T as it stands here, before
            // the clamp below.
            xmred = (h*c)/(4.97*k*T)*1.0E09;
            TXred=xmred;
            // The cast after adding 0.05 keeps the integer part: 482.7 gives 482.75, shown as 482.
            TMSG[i]="T="+(int)((TS[i]*10+0.5)/10.0)+"K, peak at "+(int)((xm*10+0.5)/10.0)+" nm";
            TMSGred="T="+(int)((T*10+0.5)/10.0)+"K, peak at "+(int)((xmred*10+0.5)/10.0)+" nm";
            // The curve height at each sample's own peak wavelength, which positions its label.
            TY[i]=twohc2/((Math.exp(cst/(xm*TS[i]))-1)*(xm*xm*xm*xm*xm));
            TYred=twohc2/((Math.exp(cst/(xmred*T))-1)*(xmred*xmred*xmred*xmred*xmred));
		}
		// Pulls T back into [T1, T2] after a slider moves either bound.
		if (T< T1)T=T1;
        if (T > T2) T= T2;
 
        Imax = 0;
        // Scans np wavelengths from rmin to rmax (default step 2900/999 ≈ 2.90 nm) and keeps the
        // larger of the T1 and T2 curve values.
        dr = (rmax-rmin)/(np-1);
        for (int i = 0; i <np;i++){
            r = rmin+i*dr;
            I = twohc2/((Math.exp(cst/(r*T2))-1)*(r*r*r*r*r));
            if (I > Imax) Imax = I;
            I = twohc2/((Math.exp(cst/(r*T1))-1)*(r*r*r*r*r));
            if (I >Imax) Imax=I;
        }
        // Adds 5% headroom above the highest point found.
        Imax *= 1.05;
    }
    /* Custom methods to respond to events in the view. */
    public boolean _method_for_text_visible() {
        // Text labels are hidden while the log scale is on.
        return !logscale;
    }
    
    public boolean _method_for_textSet2_visible() {
        return !logscale;
    }

    public void _method_for_sliderT1_dragaction(){
		changeRange();
		_initialize();		
	}

    public void _method_for_SliderT_dragaction(){
		changeRange();
		_initialize();		
	}

    public double _method_for_sliderT2_minimum(){
		// Keeps the upper bound at least twice the lower: T1 = 1000 gives a minimum of 2000.
		return T1*2;
	}

    public void _method_for_sliderT2_dragaction(){
		changeRange();
		_initialize();
		
	}

   public void _method_for_checkBoxMenuItemlogscale_action(){
		// Mirrors the menu checkbox as an integer, 1 for log and 0 for linear.
		if (logscale) scale = 1; 
		else scale = 0;
		
	}

    public void _method_for_button_action(){
		_reset();
		
	}

  
}
