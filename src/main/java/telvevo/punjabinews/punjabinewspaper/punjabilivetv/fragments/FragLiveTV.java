package telvevo.punjabinews.punjabinewspaper.punjabilivetv.fragments;

import telvevo.punjabinews.punjabinewspaper.punjabilivetv.models.NewsPaper;

import java.util.List;

/**
 * The e-paper grid filled with the live TV channels of the livenews table; a tap opens the
 * channel's url.
 */
public class FragLiveTV extends FragEPaper {

    @Override
    List<NewsPaper> loadPapers() {
        return sqliteDatabase.getLiveNews();
    }
}
