/*
 * Runnable posted by init that runs refreshValues with the stored listener, swallowing any
 * Throwable.
 */
package analysis.controller;

class InitTask implements Runnable {

	final AnalysisController controller;

	InitTask(AnalysisController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		try {
			controller.refreshValues(controller.initListener);
		} catch (Throwable t) {
		}

	}

}
