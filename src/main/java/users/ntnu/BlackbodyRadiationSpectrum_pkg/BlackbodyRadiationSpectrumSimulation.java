/*
 * Wires the spectrum model to its view and drives the run settings. The constructor registers the
 * model, creates the view and gives it to both the model and this simulation, sets the frame rate
 * and step count, then resets and picks a locale. setViewLocale re-applies translated titles,
 * formats and button properties by element name. initMoodle opens a course-server connection only
 * when the applet supplies all six required parameters.
 */
package users.ntnu.BlackbodyRadiationSpectrum_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class BlackbodyRadiationSpectrumSimulation extends Simulation {

	/**
	 * Setting _model._view here is what gives the model a non-null view; the applet and
	 * getModelPane read it right after construction.
	 */
	public BlackbodyRadiationSpectrumSimulation(BlackbodyRadiationSpectrum _model, String _windowName, Frame _frame, URL _codeBase, boolean _startViewer) {
		videoUtil = new VideoUtil();
		try { // Check whether EJS
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception exc) { setUnderEjs(false);	}
		setCodebase(_codeBase);
		setModel(_model);
		_model._simulation = this;								// the model has a reference to its simulation
		mMainView = _model._view = new BlackbodyRadiationSpectrumView(this,_windowName,_frame);
		setView(_model._view);									// register view
		// Inside an applet, the applet takes over the "spectrumFrame" window.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"spectrumFrame");
		setFPS(25);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches reset once and turn autoplay off; only the order differs.
		if (_startViewer) {
			setAutoplay(false);
			reset(); // Initialize variables and views if top
		} else {
			reset();
			setAutoplay(false);
		}
		// Registers the description page at 679×297 and rebuilds the panel that shows it.
		addDescriptionPage("Blackbody Radiation Spectrum",679,297,true);
		recreateDescriptionPanel();
		// An applet "locale" parameter wins; otherwise the current locale item is re-applied.
		if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
		else setLocaleItem(getLocaleItem(),false);
	}
	public List<String> getWindowsList() {
		List<String> _list = new ArrayList<String>();
		_list.add("spectrumFrame");
		return _list;
	}
	public String getMainWindow()                    { return "spectrumFrame"; }
	protected void setViewLocale() {
		// Each translateString takes a resource key and a quoted default used when no translation
		// exists; the superclass is called last.
		mMainView.getConfigurableElement("spectrumFrame")
			.setProperty("title",translateString("View.spectrumFrame.title","\"Blackbody Radiation\""))
			.setProperty("size",translateString("View.spectrumFrame.size","\"791,474\""));
		mMainView.getConfigurableElement("PlottingPanel")
			.setProperty("title",translateString("View.PlottingPanel.title","\"Spectrum\""))
			.setProperty("titleX",translateString("View.PlottingPanel.titleX","\"$\\lamda$  wavelength nm\""))
			.setProperty("titleY",translateString("View.PlottingPanel.titleY","\"Intensity W.e^{-5} /(m^{2}nm)\""));
		mMainView.getConfigurableElement("InterpolatedPlot");
		mMainView.getConfigurableElement("text");
		mMainView.getConfigurableElement("redcurve");
		mMainView.getConfigurableElement("family");
		mMainView.getConfigurableElement("textSet2");
		mMainView.getConfigurableElement("controlPanel");
		mMainView.getConfigurableElement("sliderPanel");
		mMainView.getConfigurableElement("sliderT1")
			.setProperty("format",translateString("View.sliderT1.format","\"Tmin=0 K\""));
		mMainView.getConfigurableElement("SliderT")
			.setProperty("format",translateString("View.SliderT.format","\"T= 0000 K\""));
		mMainView.getConfigurableElement("sliderT2")
			.setProperty("format",translateString("View.sliderT2.format","\"Tmax=0 K\""));
		mMainView.getConfigurableElement("SliderRMAX")
			.setProperty("format",translateString("View.SliderRMAX.format","\"$\\lamda$_max = 000 nm\""));
		mMainView.getConfigurableElement("checkPanel");
		mMainView.getConfigurableElement("checkBoxMenuItemlogscale")
			.setProperty("text",translateString("View.checkBoxMenuItemlogscale.text","\"Log scale\""));
		mMainView.getConfigurableElement("buttonPanel");
		mMainView.getConfigurableElement("button")
			.setProperty("image",translateString("View.button.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""))
			.setProperty("size",translateString("View.button.size","\"60,23\""))
			.setProperty("tooltip",translateString("View.button.tooltip","\"reset\""));
		super.setViewLocale();
	}
	public LauncherApplet initMoodle() {
		LauncherApplet applet = super.initMoodle();
		// Without an applet there is nothing to connect, and the null is passed back.
		if (applet==null) return applet;
		// If any one of the six parameters is absent, the applet is returned without a connection.
		if (applet.getParameter("moodle_upload_file")==null ||
			applet.getParameter("ejsapp_id")==null ||
			applet.getParameter("user_id")==null ||
			applet.getParameter("context_id")==null ||
			applet.getParameter("language")==null ||
			applet.getParameter("username")==null) return applet;
		moodle = new MoodleConnection(applet,this);
		return applet;
	}
	/**
	 * Assigned once in the constructor; setViewLocale depends on it.
	 */
	private BlackbodyRadiationSpectrumView mMainView;
}
