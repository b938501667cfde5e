/*
 * Delayed runnable from updateUserId that calls the init listener's doSomethingAfterInit, if one
 * is set.
 */
package analysis.controller;

/*package*/class AfterInitTask implements Runnable {

	final AnalysisController controller;

	AfterInitTask(AnalysisController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {

		if (controller.initListener != null) {
			controller.initListener.doSomethingAfterInit();
		}

	}

}
