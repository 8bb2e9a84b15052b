/*
 * Declares a photo update step: the view supplies the photo's path, name and URL and reports the
 * start and any failure, while updatePhoto sends a UserPhotoRequest and emits a NullResult.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.request.UserPhotoRequest;
import com.syrabex.libservice.server.impl.bean.NullResult;

public interface PhotoUpdateContract {

	interface PhotoUpdateView extends BaseView2 {

		String getPhotoPath();

		String getPhotoName();

		void showUploadStart();

		String getPhotoUrl();

		void showUpdateError(Throwable e);
	}

	interface PhotoUpdateApi extends BaseModel {

		io.reactivex.Observable<NullResult> updatePhoto(UserPhotoRequest userPhotoRequest);
	}
}
