package com.sellelor.uc.biz.settings;

/**
 * Holds a token's fields plus a failure throttle. After three recorded failures, canAttempt
 * refuses for two minutes from the first of them, then resets and allows attempts again.
 */
public class AuthTokenInfo
{
    public String accessToken;

    public String tokenType;

    public String refreshToken;

    public int expires;

    public String scope;

    private int failCount;

    private long blockedSince;

    private boolean disabled = false;

    private long issuedAt = System.currentTimeMillis();

    private static final int MAX_FAIL_TIMES = 3;
    private static final long BLOCK_DURATION = 2 * 60 * 1000L;

    public boolean canAttempt()
    {
        if (failCount < MAX_FAIL_TIMES)
        {
            return true;
        }
        // The difference is absolute, so a clock moved back by less than two minutes still counts
        // as inside the window.
        if (Math.abs(System.currentTimeMillis() - blockedSince) < BLOCK_DURATION)
        {
            return false;
        }

        // The window is over. Clearing both lets the next three failures start a new block.
        this.blockedSince = 0;
        this.failCount = 0;

        return true;
    }

    /**
     * The window starts at the first failure after a reset, not the third. Failures at 0 s, 30 s
     * and 60 s block attempts until 120 s.
     */
    public void recordFailure()
    {
        failCount++;
        if (blockedSince <= 0)
        {
            blockedSince = System.currentTimeMillis();
        }
    }

    public boolean isDisabled()
    {
        return this.disabled;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("AuthTokenInfo{");
        sb.append("accessToken='").append(accessToken + '\'');
        sb.append(", tokenType='").append(tokenType + '\'');
        sb.append(", refreshToken='").append(refreshToken + '\'');
        sb.append(", expires=").append(expires);
        sb.append(", scope='").append(scope + '\'');
        sb.append('}');
        return sb.toString();
    }
}
