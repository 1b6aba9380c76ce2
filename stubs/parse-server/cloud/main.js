// Cloud code of the stand-in Parse Server: each function answers the script that reads the translation
// off its page, written with < and > where the quotes go (Fragment1 turns both into ').
Parse.Cloud.define('googleResult2', () => 'document.getElementsByClassName(<VIiyi>)[0].innerText');
Parse.Cloud.define('bingResult', () => 'document.getElementById(<tta_output_ta>).value');
Parse.Cloud.define('babylonResult', () => 'document.getElementsByClassName(<trans-content>)[0].innerText');
