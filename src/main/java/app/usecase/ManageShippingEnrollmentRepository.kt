package app.usecase

import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

/** The signed-in user's shipping enrollments. */
interface ManageShippingEnrollmentRepository {
    suspend operator fun invoke(): List<GetEnrollmentsResponse>
}
