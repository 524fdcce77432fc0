/*
 * Turns each check into one of four statuses from two gaps: the injected clock's time since the
 * last responsive check, and nowElapsed since startTimeMs. classify picks the status, updates
 * shared state, and hands ANR cases to recordAnr, which either reports them or merges them into an
 * earlier report. The check baseline moves only on responsive results, and foreground and
 * background each keep their own last report time, so they are rate-limited separately.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * ANR 告警分类器 — 基于时间戳判定当前状态，并按前/后台分别对告警去重。
 *
 * 状态仅为三个 AtomicLong 的上次检测/记录时间。
 */
class AnrClassifier(
    val foregroundTimeoutMs: Long,
    val startTimeMs: Long,
    val backgroundTimeoutMs: Long,
    val frozenThresholdMs: Long,
    val reportIntervalMs: Long,
    val clock: () -> Long,
) {
    /** 上一次 ANR 检测判定时间（线程安全） */
    val lastAnrCheckTime = AtomicLong(clock())
    /** 前台活跃 ANR 上次记录时间（按间隔去重） */
    val lastAnrRecordTimeForeground = AtomicLong(0L)
    /** 后台状态 ANR 上次记录时间（按间隔去重） */
    val lastAnrRecordTimeBackground = AtomicLong(0L)

    /**
     * 分类当前判定结果
     *
     * @param nowElapsed 当前时间，与 startTimeMs 相减用于假死判定
     * @param isForeground 是否处于前台
     */
    fun classify(
        nowElapsed: Long,
        isForeground: Boolean,
    ): AnrCheckResult {
        val now = clock()  // 注入的时钟
        val timeSinceLastDequeue = now - lastAnrCheckTime.get()
        val anrTimeout = if (isForeground) foregroundTimeoutMs else backgroundTimeoutMs
        val processElapsed = nowElapsed - startTimeMs

        // Order matters: the frozen test wins even when checks are recent, and a gap equal to the
        // timeout still counts as responsive. For example, with a timeout of 5000, a gap of 5000
        // is RESPONSIVE and 5001 is an ANR.
        val status = when {
            processElapsed > frozenThresholdMs -> ResponsivenessStatus.FROZEN_PROCESS
            timeSinceLastDequeue <= anrTimeout -> ResponsivenessStatus.RESPONSIVE
            isForeground -> ResponsivenessStatus.FOREGROUND_ANR
            else -> ResponsivenessStatus.BACKGROUND_WARNING
        }

        return when (status) {
            ResponsivenessStatus.RESPONSIVE -> {
                // 状态正常 → 更新检测时间
                lastAnrCheckTime.set(clock())
                ResponsiveResult(nowElapsed, startTimeMs)
            }

            // Zeroing both report times means the next foreground or background ANR is reported
            // rather than suppressed.
            ResponsivenessStatus.FROZEN_PROCESS -> {
                // 进程假死 → 清除前/后台告警记录时间
                lastAnrRecordTimeForeground.set(0L)
                lastAnrRecordTimeBackground.set(0L)
                FrozenProcessResult
            }

            ResponsivenessStatus.FOREGROUND_ANR ->
                recordAnr(timeSinceLastDequeue, lastAnrRecordTimeForeground, true)

            ResponsivenessStatus.BACKGROUND_WARNING ->
                recordAnr(timeSinceLastDequeue, lastAnrRecordTimeBackground, false)
        }
    }

    /**
     * 记录一次 ANR；距上次记录未超过上报间隔时返回被合并的结果
     */
    fun recordAnr(
        timeSinceLastDequeue: Long,
        lastRecordTime: AtomicLong,
        isForeground: Boolean,
    ): AnrCheckResult {
        val now = clock()
        val lastRecord = lastRecordTime.get()
        // Zero marks "never reported", so the first ANR on each side always passes the interval
        // test.
        val elapsed = if (lastRecord == 0L) null else now - lastRecord
        // With an interval of 10000 and the last report at 50000, a call at 58000 is suppressed
        // and leaves the anchor unchanged. A call at 61000 has elapsed 11000, so it is reported
        // and becomes the new anchor.
        if (elapsed != null && elapsed <= reportIntervalMs) {
            return SuppressedAnrResult(timeSinceLastDequeue, elapsed, isForeground)
        }
        lastRecordTime.set(now)
        return if (isForeground) {
            ForegroundAnrResult(timeSinceLastDequeue)
        } else {
            BackgroundWarningResult(timeSinceLastDequeue)
        }
    }
}
