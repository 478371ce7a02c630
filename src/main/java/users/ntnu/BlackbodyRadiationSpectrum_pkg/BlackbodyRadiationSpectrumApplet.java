/*
 * Runs the spectrum model as an applet. The static block turns off four optional runtime tools,
 * and init registers search paths and the description page. It then builds the model, attached to
 * the parent frame when one exists, caches its simulation and view, and sets up the course-server
 * connection.
 */
package users.ntnu.BlackbodyRadiationSpectrum_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class BlackbodyRadiationSpectrumApplet extends LauncherApplet {

	static {
		OSPRuntime.loadTranslatorTool = false; 
		OSPRuntime.loadVideoTool = false; 
		OSPRuntime.loadDataTool = false;  
		OSPRuntime.loadExportTool = false;
	}

	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/users/ntnu/"); 
		ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/"); 
		ResourceLoader.addSearchPath("users/ntnu/"); 
		BlackbodyRadiationSpectrum._addHtmlPageInfo("Blackbody Radiation Spectrum","_default_","Blackbody Radiation Spectrum","/users/ntnu/BlackbodyRadiationSpectrum/BlackbodyRadiationSpectrum.html");
		// With no parent frame the model is built with no window name or frame.
		if (getParentFrame() != null) {
			_model = new BlackbodyRadiationSpectrum("spectrumFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new BlackbodyRadiationSpectrum(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		_simulation.initMoodle();
	}

	public void _reset() {_model._reset(); }
	public void _initialize() {_model._initialize(); }

	/**
	 * Hands shutdown to the simulation's exit handling.
	 */
	public void stop() {
		_model.getSimulation().onExit();
	}
}
